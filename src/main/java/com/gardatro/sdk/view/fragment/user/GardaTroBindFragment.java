package com.gardatro.sdk.view.fragment.user;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

/**
 * Binds a phone to the account: the phone, a code the service sends to it, then bind.
 */
public class GardaTroBindFragment extends Fragment {
    /** The length of the codes the service sends. */
    static final int CODE_LENGTH = 6;
    EditText phoneEdit;
    EditText codeEdit;
    View codeLayout;
    TextView sendCodeButton;

    /** The phone field holds a mobile number: 11 digits starting with 1. */
    static boolean isPhoneValid(GardaTroBindFragment fragment) {
        return fragment.phoneEdit.getText().toString().matches("1\\d{10}");
    }

    /** The code field holds a whole code. */
    static boolean isCodeValid(GardaTroBindFragment fragment) {
        return fragment.codeEdit.getText().toString().matches("\\d{" + CODE_LENGTH + "}");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "gardatro_fragment_bind_phone"), container, false);
        phoneEdit = (EditText) root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_bind_phone"));
        codeEdit = (EditText) root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_bind_code"));
        codeLayout = root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_bind_code_layout"));
        sendCodeButton = (TextView) root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_bind_send_code"));
        phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        root.findViewById(GardaTroResourceUtil.getId(getActivity(), "gardatro_bind_submit")).setOnClickListener(new BindClickListener(this));
        return root;
    }
}
