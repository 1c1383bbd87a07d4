/*
 * Empty package-private class with no fields or methods.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

class LoadQuestionView$$State$1 {}
