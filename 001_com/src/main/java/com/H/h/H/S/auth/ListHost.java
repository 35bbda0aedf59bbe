package com.H.h.H.S.auth;

// The list an ItemCellRenderer draws for.
interface ListHost {
}
