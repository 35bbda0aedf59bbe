package com.jetbrains.rd.platform.codeWithMe.join.session

// Marks who takes part in a session as a guest.
interface GuestMarker
