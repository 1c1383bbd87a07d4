package com.norveza.asklikeplus.data.likes;

// Holds the lazily created LikeDatabaseHelper singleton.
class LikeDatabaseHolder{
    /**
     * Volatile so readers outside the lock see a fully built helper.
     */
    static volatile LikeDataStorage instance;
    static final Object lock = new Object();
}
