/*
 * Open base for main-screen entries that hold a list and pass their own type tag up.
 */
package com.valnolia.move.data.model.main

open class MainModelList<T>(type: MainModelType, val list: List<T>): MainModel(type)
