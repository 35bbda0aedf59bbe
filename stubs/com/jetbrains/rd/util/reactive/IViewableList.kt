// Stand-in for the rd framework's IViewableList: only the members this project calls.
package com.jetbrains.rd.util.reactive

interface IViewableList<T : Any> : List<T>
