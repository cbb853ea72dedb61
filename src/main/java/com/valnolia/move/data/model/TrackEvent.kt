/*
 * Lists the tracked user actions, each carrying the string sent as its action. A constant's name
 * and its string can differ, so favoritesPress sends "favorites" and tgbPress sends "click_tgb".
 */
package com.valnolia.move.data.model

enum class TrackEvent(val action: String) {

    addLiked("add_liked"),
    addAdvert("add_advert"),
    pressSearch("press_search"),
    saveSearch("save_search"),
    pressFind("press_find"),
    favoritesPress("favorites"),
    bookmarksPress("bookmarks"),
    aboutPress("about"),
    feedbackPress("feedback"),
    pressCall("press_call"),
    showSpecPhone("show_spec_phone"),
    sendMessage("send_message"),
    pressShare("press_share"),
    photoPress("photo"),
    searchMenu("search_menu"),
    searchListPressed("search_list"),
    searchMapScreen("search_map"),
    tgbPress("click_tgb"),
    /**
     * Backticks are required because object is a Kotlin keyword.
     */
    `object`("object")
}
