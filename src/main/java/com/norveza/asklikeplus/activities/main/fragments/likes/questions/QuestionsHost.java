/*
 * Declares no methods; QuestionsFragment casts its parent fragment to this type.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

public interface QuestionsHost {}
