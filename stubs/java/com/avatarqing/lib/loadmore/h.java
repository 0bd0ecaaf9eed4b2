package com.avatarqing.lib.loadmore;

/**
 * Stand-in (the load-more library is not served): the states a load-more footer view shows.
 */
public interface h {
    /** Loading. */
    void a();

    /** Nothing more to load. */
    void b();

    /** Loading ended, with or without an error. */
    void a(boolean empty, boolean error);

    /** The list is empty; shows the message, or a default one when it is empty. */
    void a(String message);
}
