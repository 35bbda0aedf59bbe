package com.jetbrains.reflect;

/** How a ReflectiveBinding's value is treated; chosen by whether its method carries SignatureMethod. */
interface Handler {
}
