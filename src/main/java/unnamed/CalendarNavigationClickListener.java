/*
 * On click, reads calendar.c().m1() and subtracts one. When the result is zero or more, it passes
 * the adapter's month at that index to calendar.e.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class CalendarNavigationClickListener implements View.OnClickListener {
    public final MaterialCalendar calendar;
    public final CalendarAdapter adapter;

    public CalendarNavigationClickListener(MaterialCalendar calendar, CalendarAdapter adapter) {
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int first = calendar.c().m1() - 1;
        // An m1 value of 0 gives -1, so the click does nothing.
        if (first >= 0) {
            calendar.e(adapter.getMonthAt(first));
        }
    }
}
