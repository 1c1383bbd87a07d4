/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

class MakeOrderView$$State$1 {}
