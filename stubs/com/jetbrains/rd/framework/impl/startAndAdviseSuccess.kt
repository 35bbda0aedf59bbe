// Stand-in for the rd framework's RdCall.startAndAdviseSuccess: sends the request and runs the handler on its answer.
package com.jetbrains.rd.framework.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  CoroutineScope(Dispatchers.Default).launch { onSuccess(startSuspending(request)) }
}
