/*
 * Keeps a short history of saved logins on the device, most recent first, as serialized
 * LoginAccount objects in a file named "login_info" in the app's private files directory.
 * saveLogin and updatePassword each read the whole list with loadAccounts, change it and write it
 * back with saveAccounts, which keeps at most five entries. Other helpers read a username from a
 * private preferences file, read the first line of a file on external storage, and save a bitmap
 * to the system gallery.
 */
package com.garnorio.ccpay.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.LoginAccount;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoginStore {
    private static LoginStore instance = null;
    private static Object lock = new Object();

    /**
     * All other members are static and the class has no instance fields, so this shared instance
     * carries no state.
     */
    public static LoginStore getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LoginStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the accounts in file order. If reading fails part way, the entries read before the
     * failure are still returned. A missing file is created empty and gives an empty list, and any
     * other error gives an empty or partial list rather than an exception.
     */
    public static List loadAccounts(Context context) {
        List arrayList = new ArrayList();
        try {
            File file = new File(context.getFilesDir(), "login_info");
            if (file.exists()) {
                // Reading stops at the end of the file (EOFException); the streams close either way.
                try (FileInputStream fileInputStream = new FileInputStream(file);
                        ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                    while (true) {
                        Object readObject = objectInputStream.readObject();
                        if (readObject == null) {
                            break;
                        }
                        arrayList.add((LoginAccount) readObject);
                    }
                }
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    public static void saveLogin(Context context, String userName, String password) {
        List loadAccounts = loadAccounts(context);
        Iterator it = loadAccounts.iterator();
        while (it.hasNext()) {
            LoginAccount account = (LoginAccount) it.next();
            // Matching is by exact, case-sensitive user name, and only the first match is removed.
            if (account.getUserName().equals(userName)) {
                loadAccounts.remove(account);
                // The loop must stop right after remove, because advancing the iterator after a
                // direct list remove would throw ConcurrentModificationException.
                break;
            }
        }
        LoginAccount newAccount = new LoginAccount();
        newAccount.setUserName(userName);
        newAccount.setPassword(password);
        // Inserting at index 0 keeps the newest login first. If five accounts are saved and a new
        // name arrives, the list holds six and saveAccounts drops the oldest.
        loadAccounts.add(0, newAccount);
        // The upload runs on its own new thread, so it is not ordered against the file write that
        // follows.
        uploadAccount(userName);
        saveAccounts(context, loadAccounts);
    }

    /**
     * Changes only the first entry, the most recent login. An empty list is simply rewritten
     * empty.
     */
    public static void updatePassword(Context context, String password) {
        List loadAccounts = loadAccounts(context);
        if (!loadAccounts.isEmpty()) {
            ((LoginAccount) loadAccounts.get(0)).setPassword(password);
        }
        saveAccounts(context, loadAccounts);
    }

    public static void saveAccounts(Context context, List list) {
        try {
            File file = new File(context.getFilesDir(), "login_info");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // FileOutputStream opened without append truncates the file, so afterwards it holds
            // exactly the entries written in this call.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                int i = 0;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    objectOutputStream.writeObject((LoginAccount) it.next());
                    i++;
                    // Caps the file at five accounts: from a list of seven, only the first five
                    // are written.
                    if (i == 5) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void uploadAccount(String userName) {
        new Thread(new UploadAccountTask(userName)).start();
    }

    /**
     * Returns the first line of the hidden ".ccplay" file at the root of external storage. It
     * returns null when the file is missing, empty or unreadable.
     */
    public static String readCcplayFile() {
        String line = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        FileInputStream fileInputStream = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory(), ".ccplay");
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(fileInputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                line = bufferedReader.readLine();
            }
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    public static String getUsername(Context context) {
        return getPreferences(context).getString("username", "");
    }

    public static void clearUsername(Context context) {
        // Clears every key in the "username" preferences file, not only "username". commit writes
        // synchronously.
        getPreferences(context).edit().clear().commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("username", Context.MODE_PRIVATE);
    }

    public static String saveScreenshot(Context context, Bitmap bitmap) {
        try {
            // insertImage returns the new image's content URI as a string, or null when the insert
            // fails. The title and description are left empty.
            if (!TextUtils.isEmpty(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", ""))) {
                return "截图保存成功，保存在系统图库内";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "截图保存失败~";
    }
}
