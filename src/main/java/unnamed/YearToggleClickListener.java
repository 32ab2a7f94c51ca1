/*
 * Switches a MaterialCalendar between day and year selection on each click.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class YearToggleClickListener implements View.OnClickListener {

    public final MaterialCalendar calendar;

    public YearToggleClickListener(MaterialCalendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void onClick(View v) {
        MaterialCalendar.CalendarSelector dayType = MaterialCalendar.CalendarSelector.DAY;
        MaterialCalendar.CalendarSelector yearType = MaterialCalendar.CalendarSelector.YEAR;

        // The calendar's current selector field is read directly. Any selector other than DAY or
        // YEAR is left unchanged, so the click does nothing.
        if (calendar.calendarSelector == yearType) {
            calendar.setSelector(dayType);
        } else if (calendar.calendarSelector == dayType) {
            calendar.setSelector(yearType);
        }
    }
}
