/* Stand-in for MPAndroidChart (chart components): the chart description; LineChart here draws none, as if it were disabled. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
