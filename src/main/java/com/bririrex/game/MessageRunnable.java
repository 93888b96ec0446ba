/*
 * Delays the call to SGGameProxyCommon.notifyMessage until run, keeping the context, message text
 * and handler that the call needs so the work can be posted to another thread.
 */
package com.bririrex.game;

import android.content.Context;
import android.os.Handler;

final class MessageRunnable
  implements Runnable
{
  private final Context context;
  private final Handler handler;
  private final String message;
  final SGGameProxyCommon proxy;

  MessageRunnable(SGGameProxyCommon proxy, Context context, String message, Handler handler)
  {
    this.proxy = proxy;
    this.context = context;
    this.message = message;
    this.handler = handler;
  }

  public final void run()
  {
    SGGameProxyCommon.notifyMessage(this.context, this.message, this.handler);
  }
}
