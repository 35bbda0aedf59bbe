// Stand-in for the rd UI model's BeEmptyBorder: no border at all.
package com.jetbrains.ide.model.uiautomation

class BeEmptyBorder : BeBorder()
