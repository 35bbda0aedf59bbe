package com.H.h.H.S.auth;

// The panel owning an ItemCellRenderer.
interface ItemRendererOwner {
}
