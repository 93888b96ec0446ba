/*
 * A Handler that passes each message to SGGameProxyCommon.updateProgress, together with the stored
 * context and progress dialog. It runs on the thread whose looper was current when the handler was
 * created.
 */
package com.bririrex.game;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class ProgressHandler extends Handler
{
  private final Context context;
  private final ProgressDialog dialog;
  final SGGameProxyCommon proxy;

  ProgressHandler(SGGameProxyCommon proxy, Context context, ProgressDialog dialog)
  {
    this.proxy = proxy;
    this.context = context;
    this.dialog = dialog;
  }

  public final void handleMessage(Message message)
  {
    SGGameProxyCommon.updateProgress(this.context, this.dialog, message);
  }
}
