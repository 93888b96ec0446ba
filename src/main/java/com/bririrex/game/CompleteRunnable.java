/*
 * Delivers a completion result to the proxy's callback when the runnable is run.
 */
package com.bririrex.game;

import android.os.Bundle;

import com.bririrex.game.model.SGResult;

final class CompleteRunnable
  implements Runnable
{
  final GameProxyHolder holder;
  private final Bundle bundle;
  private final SGResult result;
  private final SGResult successResult;

  CompleteRunnable(GameProxyHolder holder, SGResult result, Bundle bundle, SGResult successResult)
  {
    this.holder = holder;
    this.result = result;
    this.bundle = bundle;
    this.successResult = successResult;
  }

  public final void run()
  {
    // On success, the platform name from the bundle is stored and onPlatformSet runs before the
    // callback, which receives successResult. Otherwise the original result is passed on
    // unchanged.
    if (this.result.isOK())
    {
      holder.proxy.platform = this.bundle.getString("platform");
      SGGameProxyCommon.onPlatformSet(holder.proxy);
      holder.proxy.callback.onComplete(this.successResult, this.bundle);
      return;
    }
    holder.proxy.callback.onComplete(this.result, this.bundle);
  }
}
