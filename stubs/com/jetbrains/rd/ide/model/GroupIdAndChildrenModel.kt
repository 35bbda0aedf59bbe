// Stand-in for the rd IDE model's GroupIdAndChildrenModel: a group's children, by the group's id.
package com.jetbrains.rd.ide.model

data class GroupIdAndChildrenModel(val id: String, val children: List<ActionModel>)
