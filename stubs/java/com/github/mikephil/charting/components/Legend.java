/* Stand-in for MPAndroidChart (chart components): the legend settings; LineChart here draws no legend, as if the form were NONE. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { NONE, SQUARE, LINE }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) { mForm = form; }
    public LegendForm getForm() { return mForm; }
}
