/*
 * Marker interface with no members of its own.
 */
package com.jetbrains.rdserver.session

interface SessionRecord
