// Stand-in for the quiche binding's quiche_send_info: only the members this project calls.
package com.jetbrains.quiche.stubs

import com.sun.jna.Pointer

class quiche_send_info(val memory: Pointer)
