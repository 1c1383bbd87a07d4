/*
 * Display calls the presenter makes on the main screen.
 */
package com.norveza.asklikeplus.activities.main;

interface PointsView {

    void showPoints(int value);

    void showError(int resourceId);
}
