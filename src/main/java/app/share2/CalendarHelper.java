/*
 * Adds events with a reminder to the device calendar through the Android calendar content
 * provider, and deletes events by title. addCalendarEvent first gets a calendar id from
 * getOrCreateCalendarId. That method takes the first calendar row or, when there is none, inserts
 * a calendar built from the account fields below and queries again. The event row is inserted
 * first, then a reminder row keyed by the new event id, all through the Context's ContentResolver.
 */
package app.share2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {

    /**
     * Provider URI for calendar rows: queried for the first calendar and, with sync-adapter
     * parameters added, used to insert one.
     */
    public static String calendarsUri = "content://com.android.calendar/calendars";

    public static String eventsUri = "content://com.android.calendar/events";

    public static String remindersUri = "content://com.android.calendar/reminders";

    /**
     * Values written into the calendar row by insertCalendar; accountEmail and accountType are
     * also sent as URI query parameters.
     */
    public static String calendarName = "sampleshop";
    public static String accountEmail = "sampleshop@mail.example";
    public static String accountType = "com.android.sampleshop";
    public static String displayName = "sampleshop";

    @Deprecated
    public static int getOrCreateCalendarId(Context context) {
        // An existing calendar is taken, whichever account owns it.
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            long id = insertCalendar(context);
            // On success the id is read back by querying again rather than taken from the insert,
            // so it is the first calendar row listed at that point; a failed insert gives -1.
            return id >= 0 ? queryCalendarId(context) : -1;
        }
    }

    @Deprecated
    public static long insertCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues value = new ContentValues();
        value.put(Calendars.NAME, calendarName);

        value.put(Calendars.ACCOUNT_NAME, accountEmail);
        value.put(Calendars.ACCOUNT_TYPE, accountType);
        value.put(Calendars.CALENDAR_DISPLAY_NAME, displayName);
        value.put(Calendars.VISIBLE, 1);
        value.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        value.put(Calendars.SYNC_EVENTS, 1);
        value.put(Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(Calendars.OWNER_ACCOUNT, accountEmail);
        value.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Marking the request as coming from a sync adapter for this account lets the provider
        // accept a new calendar row; plain app inserts into the calendars table are refused.
        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter("caller_is_syncadapter", "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, accountEmail)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, accountType)
            .build();

        //result  =  null：未成功
        final Uri result = context.getContentResolver().insert(calendarUri, value);

        // The id is parsed from the last path segment of the returned URI; a null result from the
        // provider gives -1.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 查找日历账号
     *
     * @return 日历ID
     */
    @Deprecated public static int queryCalendarId(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        // With no projection, selection or sort order, every calendar comes back in provider order
        // and only the first row is read.
        final Cursor cursor = contentResolver.query(Uri.parse(calendarsUri), null, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            int count = cursor.getCount();

            if (count > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 向日历中添加一个事件
     *
     * @param title 标题
     * @param desc 描述
     * @param beginTime 提醒时间，可以为0表示立即提醒
     * @param endTime 结束时间，为0时默认开始后30分钟结束
     * @return true 添加成功  false失败
     */
    public static boolean addCalendarEvent(Context context, String title, String desc, long beginTime, long endTime) {
        // A null context, or an empty title or description, fails fast with false.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
            return false;
        }
        //获取日历账号
        int calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            return false;
        }

        // A begin time of zero means now.
        if (beginTime == 0) {
            Calendar calendarNow = Calendar.getInstance();
            beginTime = calendarNow.getTimeInMillis();
        }
        if (endTime == 0) {
            //如果结束时间不存在，默认开始后30分钟结束
            endTime = beginTime + 30 * 60 * 1000;
        }

        //创建日历事件
        try {
            ContentValues eventValues = new ContentValues();
            eventValues.put(Events.DTSTART, beginTime);//提醒的日期
            eventValues.put(Events.DTEND, endTime);//结束时间
            eventValues.put(Events.TITLE, title);
            eventValues.put(Events.DESCRIPTION, desc);
            eventValues.put(Events.CALENDAR_ID, calendarId);
            eventValues.put(Events.EVENT_LOCATION, "sampleshop");
            eventValues.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(Uri.parse(eventsUri), eventValues);
            // If the insert returns null, parseId throws and the catch below returns false.
            long eventId = ContentUris.parseId(uri);
            if (eventId == 0) {
                return false;
            }

            //添加提醒
            ContentValues remindersValues = new ContentValues();
            remindersValues.put(Reminders.EVENT_ID, eventId);
            // Zero minutes means the alert fires at the event's start time.
            remindersValues.put(Reminders.MINUTES, 0);// 提前多少分钟提醒
            remindersValues.put(Reminders.METHOD, Reminders.METHOD_ALERT);
            uri = context.getContentResolver().insert(Uri.parse(remindersUri), remindersValues);

            // True needs both rows; if only the reminder insert fails, the event stays in the
            // calendar while false is returned.
            return uri != null && ContentUris.parseId(uri) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除指定标题的事件
     * @param title 标题
     */
    @Deprecated
    public static void deleteEventsByTitle(Context context, String title) {
        if (context == null) {
            return;
        }
        // Every event from every calendar is read, and matches are found in Java by exact title.
        final Cursor cursor = context.getContentResolver().query(Uri.parse(eventsUri), null, null, null, null);
       if (cursor == null) {
           return;
       }
        try {
            if (cursor.getCount() > 0){
                cursor.moveToFirst();
                for (;!cursor.isAfterLast() ; cursor.moveToNext()){
                    String name = cursor.getString(cursor.getColumnIndex(Events.TITLE));

                    // An empty or null title matches nothing, so nothing is deleted.
                    if (!TextUtils.isEmpty(title) && title.equals(name)) {
                        //找到了需要删除的content:\\com.android.calendar/events/id
                        int idColumn = cursor.getInt(cursor.getColumnIndex(Events._ID));
                        // Each match is deleted through its own id URI, and the loop then goes on
                        // to the next row.
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), idColumn);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1){
                            return;
                        }
                    }
                }
            }
        } finally {
            // The cursor is closed on every exit path, including the early return.
            cursor.close();
        }
    }
}
