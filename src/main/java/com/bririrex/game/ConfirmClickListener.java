/*
 * Click handler for a dialog button: it closes the dialog, then asks SGGameProxyCommon to show the
 * stored text as a dialog message.
 */
package com.bririrex.game;

import android.content.Context;
import android.content.DialogInterface;

final class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  private final Context context;
  final SGGameProxyCommon proxy;
  private final String text;

  ConfirmClickListener(SGGameProxyCommon proxy, Context context, String text)
  {
    this.proxy = proxy;
    this.context = context;
    this.text = text;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    SGGameProxyCommon.showDialogMessage(proxy, this.context, this.text);
  }
}
