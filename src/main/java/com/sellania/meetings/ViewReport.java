/*
 * Shows the saved report of one meeting and can export it to an Excel file. onCreate reads title,
 * uid and type from the launching Intent. Type "ch" selects the DataSql2 store and any other value
 * selects DataSql, and that choice is repeated before every query. The export button appears only
 * when the attendance-count cursor has rows. addTabs hands uid, title and type to the three tab
 * fragments through their static fields before the pager creates them. DataExport writes the
 * attendance and comment rows into two sheets of a .xls file under external storage.
 */
package com.sellania.meetings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellania.meetings.SQL.DataSql;
import com.sellania.meetings.SQL.DataSql2;
import com.sellania.meetings.ui.main.SectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ViewReport extends AppCompatActivity implements DeleteComment {
    /**
     * Copied from the Intent extras in onCreate. type is compared to "ch" with equals, so the
     * launching Intent must supply it.
     */
    String uid,type;
    String title;
    Intent intent;
    Button export;
    Context context;
    DataSql dataSql;
    DataSql2 dataSql2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        title = intent.getStringExtra("title");
        uid = intent.getStringExtra("uid");
        type = intent.getStringExtra("type");

        setContentView(R.layout.activity_view_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = ViewReport.this;
        dataSql = new DataSql(context);
        dataSql2 = new DataSql2(context);
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        viewPager = findViewById(R.id.view_pager);
        export = findViewById(R.id.export);
        tabLayout = findViewById(R.id.tabs);
        // Linking the tabs before the pager has an adapter still works, because TabLayout watches
        // the pager for adapter changes and builds the tabs once addTabs sets one.
        tabLayout.setupWithViewPager(viewPager);
        Cursor result;
        if (type.equals("ch")) {
            result = dataSql2.getAttendanceCount(uid);
        }
        else {
            result = dataSql.getAttendanceCount(uid);
        }
        // getCount counts cursor rows rather than reading a stored number, so any returned row
        // makes the export button visible.
        if (result.getCount()>0) {
            export.setVisibility(View.VISIBLE);
        }
        else {
            export.setVisibility(View.GONE);
        }
        result.close();
        export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataExport();
            }
        });
        addTabs(viewPager);
    }

    /**
     * The tab fragments read these statics in onCreateView, so the assignments must stay ahead of
     * setAdapter. Tab order is Attendance, Comments, Slides. ViewStreamReport overrides it.
     */
    protected void addTabs(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Tab_attendance.uid = uid;
        Tab_attendance.title = title;
        Tab_attendance.type = type;

        Tab_comments.uid = uid;
        Tab_comments.title = title;
        Tab_comments.type = type;

        Tab_slide.uid = uid;
        Tab_slide.title = title;
        Tab_slide.type = type;

        // These strings become the TabLayout labels through getPageTitle, in the order added.
        adapter.addFrag(new Tab_attendance(), "Attendance");
        adapter.addFrag(new Tab_comments(), "Comments");
        adapter.addFrag(new Tab_slide(), "Slides");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts as back, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    ViewPager viewPager;
    TabLayout tabLayout;

    /**
     * Runs synchronously on the calling thread. It picks the store by type, opens both cursors,
     * builds the workbook, then writes it, closes it and reports. Both cursors are closed on the
     * success path and on the error path.
     */
    public void DataExport() {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Processing");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Cursor comments;
        Cursor attendance;
        if (type.equals("ch")) {
            attendance = dataSql2.getAttendance(uid);
            comments = dataSql2.getComments(uid);

        }
        else {
            attendance = dataSql.getAttendance(uid);
            comments = dataSql.getComments(uid);
        }
        DateTime dateTime = new DateTime();

        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH-mm-ss");
        // The current instant is formatted in the Africa/Lagos zone with hyphens between the time
        // parts. At 14:05:09 there, the file name ends in "14-05-09.xls", with the title first and
        // joined by an underscore.
        String dtime = dateTime.withZone(DateTimeZone.forID("Africa/Lagos")).toString(dateTimeFormatter);

        final File exportFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/GoLive Meetings");
        final String fileName = title + "_" + dtime + ".xls";
        // mkdirs also creates any missing parent folders.
        if (!exportFolder.isDirectory()) {
            exportFolder.mkdirs();
        }
        WritableWorkbook workbook = null;
        try {
            File file = new File(exportFolder, fileName);
            WorkbookSettings ws = new WorkbookSettings();
            ws.setLocale(new Locale("en", "EN"));

            workbook = Workbook.createWorkbook(file, ws);
            // Created at index 0, then pushed to index 1 when the Attendance sheet is inserted at
            // index 0 below. Attendance is therefore the first sheet in the file.
            WritableSheet sheet = workbook.createSheet("Comments", 0);
            sheet.addCell(new jxl.write.Label(0, 0, "Name"));
            sheet.addCell(new jxl.write.Label(1, 0, "Email"));
            sheet.addCell(new jxl.write.Label(2, 0, "Phone"));
            sheet.addCell(new jxl.write.Label(3, 0, "Country"));
            sheet.addCell(new jxl.write.Label(4, 0, "Comment"));
            sheet.addCell(new jxl.write.Label(5, 0, "Date"));
            // Cursor columns 3 to 8 fill sheet columns 0 to 5, and cursor columns 0 to 2 are not
            // exported.
            if (comments.moveToFirst()) {
                do {
                    String uname = comments.getString(3);
                    String uemail = comments.getString(4);
                    String uphone = comments.getString(5);
                    String ucountry = comments.getString(6);
                    String ucomment = comments.getString(7);
                    String utdate = comments.getString(8);

                    // Row 0 holds the headers, so the cursor row at position 0 lands on sheet row
                    // 1 and position 4 lands on row 5.
                    int i = comments.getPosition() + 1;
                    sheet.addCell(new jxl.write.Label(0, i, uname));
                    sheet.addCell(new jxl.write.Label(1, i, uemail));
                    sheet.addCell(new jxl.write.Label(2, i, uphone));
                    sheet.addCell(new jxl.write.Label(3, i, ucountry));
                    sheet.addCell(new jxl.write.Label(4, i, ucomment));
                    sheet.addCell(new jxl.write.Label(5, i, utdate));

                } while (comments.moveToNext());

            }

            WritableSheet attendanceSheet = workbook.createSheet("Attendance", 0);


            attendanceSheet.addCell(new jxl.write.Label(0, 0, "Name"));
            attendanceSheet.addCell(new jxl.write.Label(1, 0, "Email"));
            attendanceSheet.addCell(new jxl.write.Label(2, 0, "Phone"));
            attendanceSheet.addCell(new jxl.write.Label(3, 0, "Country"));
            attendanceSheet.addCell(new jxl.write.Label(4, 0, "Time joined"));

            // Uses the same layout as the comments sheet, with cursor columns 3 to 7 in sheet
            // columns 0 to 4 and no Date column.
            if (attendance.moveToFirst()) {
                do {
                    String uname = attendance.getString(3);
                    String uemail = attendance.getString(4);
                    String uphone = attendance.getString(5);
                    String ucountry = attendance.getString(6);
                    String utime = attendance.getString(7);
                    int i = attendance.getPosition() + 1;
                    attendanceSheet.addCell(new jxl.write.Label(0, i, uname));
                    attendanceSheet.addCell(new jxl.write.Label(1, i, uemail));
                    attendanceSheet.addCell(new jxl.write.Label(2, i, uphone));
                    attendanceSheet.addCell(new jxl.write.Label(3, i, ucountry));
                    attendanceSheet.addCell(new jxl.write.Label(4, i, utime));
                } while (attendance.moveToNext());

            }
            attendance.close();
            comments.close();
            // JExcelApi keeps cells in memory until write(). close() then finishes and releases
            // the file, so both calls are needed for a readable .xls.
            workbook.write();
            workbook.close();
            Toast.makeText(getApplication(),"Data Exported in a Excel Sheet to GoLive Meeting folder",Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        } catch (Exception e) {
            attendance.close();
            comments.close();
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception ignored) {
                }
            }
            Message.message(context, "Error");
            progressDialog.dismiss();
        }

    }

    /**
     * Pairs each fragment with its tab title in two parallel lists indexed by page position.
     * addFrag must run before the adapter is given to the pager, because getCount is read at that
     * point.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int pos) {
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the fragment manager.
            return mFragmentList.get(pos);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return mFragmentTitleList.get(pos);
        }
    }

    @Override
    public void DeleteCom(String email, String uid) {

    }
}
