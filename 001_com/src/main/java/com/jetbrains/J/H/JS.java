package com.jetbrains.J.H;

// A sign-in provider the account offers (its name, icons and route are read reflectively through the emptied tables).
public final class JS {
}
