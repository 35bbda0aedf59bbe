// Stand-in for the rd framework's ViewableList: only the members this project calls.
package com.jetbrains.rd.util.reactive

class ViewableList<T : Any> : IViewableList<T>, MutableList<T> by ArrayList()
