// Stand-in for the quiche binding's quiche_recv_info: only the members this project calls.
package com.jetbrains.quiche.stubs

import com.sun.jna.Pointer

class quiche_recv_info(val from: Pointer, val fromLen: Int, val to: Pointer, val toLen: Int)
