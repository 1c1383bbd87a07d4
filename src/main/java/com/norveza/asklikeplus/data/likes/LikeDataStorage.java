package com.norveza.asklikeplus.data.likes;

import java.util.List;

/**
 * Read side of the like database; LikeDatabaseHelper.getInstance hands it out.
 */
public interface LikeDataStorage {
    List<LikeAttemptContainer> getLikeAttempts();
}
