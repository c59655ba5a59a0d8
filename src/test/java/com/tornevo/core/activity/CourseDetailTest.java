/*
 * Tests the course detail screen, its free enrolment, its paid purchase flow, the instalment
 * screen and the store's product page, all against a local server seeded per test. explore() seeds
 * one course plus extra tables, opens the course tabs, taps the course's details button and
 * returns the detail fragment's view. Each result is read back from the server's tables, toasts,
 * notifications and started intents. courseButton() reopens the tabs after a purchase to check how
 * the course row's button reflects the server's purchase record. Every test starts a server, and
 * the @After method stops it.
 */
package com.tornevo.core.activity;

import static com.tornevo.core.activity.CourseListsTest.find;
import static com.tornevo.core.activity.CourseListsTest.list;
import static com.tornevo.core.activity.CourseListsTest.main;
import static com.tornevo.core.activity.CourseListsTest.menu;
import static com.tornevo.core.activity.CourseListsTest.open;
import static com.tornevo.core.activity.CourseListsTest.row;
import static com.tornevo.core.activity.CourseListsTest.started;
import static com.tornevo.core.fragment.CustomFragmentTest.await;
import static com.tornevo.core.fragment.CustomFragmentTest.server;
import static com.tornevo.core.fragment.CustomFragmentTest.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornevo.core.R;
import com.tornevo.core.fragment.AllCourseFragment;
import com.tornevo.core.fragment.ProductCheckoutFragment;
import com.tornevo.core.fragment.VideoCourseDetailFragment;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.utils.AppUtil;
import com.tornevo.core.viewmodel.CourseViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The course detail screen, opened from the course list, with its enrolment and purchase; the store's product page. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @After
    public void stopServer() {
        // The server field is the shared static one that startServer fills, so each test must have
        // called startServer first.
        server.stop();
    }

    /** The server's tables with this one course; the course's detail screen, opened from its row on the course tabs. */
    static View explore(String course, String tables) throws Exception {
        // The course must be a single JSON object, and tables must be empty or begin with a comma.
        // For example, ", \"faqs\": [...]" yields {"courses": [course], "faqs": [...]}.
        startServer("{\"courses\": [" + course + "]" + tables + "}");
        ExampurStyleCourseActivity courses = courses();
        // Position 0 is the only row, because courses() waits for exactly one item.
        row(list(find(courses.getSupportFragmentManager(), AllCourseFragment.class)), 0, R.id.view_details).performClick();
        // started() takes the intent that the click queued, and open() builds that screen from it.
        CourseExploreActivity explorer = open(CourseExploreActivity.class, started(courses));
        // requireView() throws if the detail fragment has no view yet.
        return find(explorer.getSupportFragmentManager(), VideoCourseDetailFragment.class).requireView();
    }

    /** The course tabs, once All Courses lists the one course. */
    static ExampurStyleCourseActivity courses() throws Exception {
        // liveBatch false is passed as an extra so the tabs open in this mode.
        ExampurStyleCourseActivity courses = open(ExampurStyleCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExampurStyleCourseActivity.class).putExtra("liveBatch", false));
        AllCourseFragment all = find(courses.getSupportFragmentManager(), AllCourseFragment.class);
        // The tabs may first draw an empty or cached list, so the test waits for the server's
        // single course.
        await(() -> list(all).getAdapter() != null && list(all).getAdapter().getItemCount() == 1);
        return courses;
    }

    /** The course button of the one course on freshly opened course tabs. */
    static String courseButton() throws Exception {
        // The tabs draw the cached list at once; the server's flags are what is checked.
        prefs().edit().remove(CourseViewModel.ALL_COURSES).commit();
        // After the cache is cleared, the button text comes from the server's current purchase
        // records.
        return ((TextView) row(list(find(courses().getSupportFragmentManager(), AllCourseFragment.class)), 0, R.id.course_button)).getText().toString();
    }

    static SharedPreferences prefs() {
        // The same preferences store is used for the cache key, the discount flag and the video
        // flags checked in the tests.
        return AppUtil.getAppPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends View> T inDialog(int id) {
        // Reads from the most recent dialog, so each lookup sees whichever dialog opened last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    @Test
    public void detailShowsPricesDescriptionFaqsAndFacultyAndKeepsMuteAndPause() throws Exception {
        // The course is served with price 800 and mrp 1000. Two FAQs are served, one for course 5
        // and one for course 6.
        View detail = explore("{\"id\": \"5\", \"courseName\": \"Physics\", \"isPaid\": \"0\", \"price\": \"800\", \"mrp\": \"1000\","
                        + " \"courseDescription\": \"Mechanics and waves\", \"courseDemoVideo\": \"http://localhost:1/demo.mp4\"}",
                ", \"faqs\": [{\"courseid\": \"5\", \"question\": \"Validity?\", \"answer\": \"One year\"}, {\"courseid\": \"6\", \"question\": \"Other\"}],"
                        + " \"instructors\": [{\"courseid\": \"5\", \"name\": \"Dr. Rao\", \"subject\": \"Physics\"}]");
        RecyclerView faqs = detail.findViewById(R.id.faq_recycler);
        RecyclerView faculty = detail.findViewById(R.id.faculty_recycler);
        // Both lists fill asynchronously, so the test waits until each has at least one row.
        await(() -> faqs.getAdapter().getItemCount() > 0 && faculty.getAdapter().getItemCount() > 0);

        assertEquals("\u20b9800", ((TextView) detail.findViewById(R.id.course_detail_price)).getText().toString());
        assertEquals("1000", ((TextView) detail.findViewById(R.id.mrp)).getText().toString());
        // 20% off follows from the two prices: (1000 − 800) / 1000 = 0.20.
        assertEquals("20% off", ((TextView) detail.findViewById(R.id.discount_range)).getText().toString());
        assertEquals("Mechanics and waves", ((TextView) detail.findViewById(R.id.course_detail_description)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.free).getVisibility());
        // Only the FAQ whose courseid is 5 is listed. The one for course 6 is left out.
        assertEquals(1, faqs.getAdapter().getItemCount());
        assertEquals("One year", ((TextView) row(faqs, 0, R.id.faq_answer)).getText().toString());
        assertEquals("Dr. Rao", ((TextView) row(faculty, 0, R.id.name)).getText().toString());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.course_detail_video).getVisibility());
        // A demo video is set, so the player is shown and its mute and pause controls can be
        // tapped.
        detail.findViewById(R.id.volume_control).performClick();
        assertTrue(prefs().getBoolean("VIDEO_MUTE", false));
        // The pause state, like the mute state, is checked as a flag in the app preferences.
        detail.findViewById(R.id.exo_pause).performClick();
        assertTrue(prefs().getBoolean("IS_VIDEO_PAUSED", false));
    }

    @Test
    public void freeCourseIsEnrolledOnTheServerThenMyPurchasesOpen() throws Exception {
        // A price of -10 makes this course the free case: the buy button is hidden and the free
        // button enrols.
        View detail = explore("{\"id\": \"7\", \"courseName\": \"Free GK\", \"isPaid\": \"0\", \"price\": \"-10\"}", "");
        assertEquals(View.GONE, detail.findViewById(R.id.course_detail_buy).getVisibility());

        detail.findViewById(R.id.free).performClick();
        // Enrolment is a server call, so the test waits for the purchase row before it reads the
        // row's fields.
        await(() -> server.table("purchases").size() == 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The record stores the course id 7 as item_id, with item_type 1.
        JsonObject purchase = server.table("purchases").get(0).getAsJsonObject();
        assertEquals("7", purchase.get("item_id").getAsString());
        assertEquals("1", purchase.get("item_type").getAsString());
        assertEquals("Transaction successful", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's text extra carries the course name.
        assertEquals("Free GK", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
        Activity explorer = (Activity) detail.getContext();
        // After enrolling, the next screen started from the detail activity is My Purchases.
        assertEquals(MyPurchaseActivity.class.getName(), started(explorer).getComponent().getClassName());
        // The purchase now on the server turns the row's button into View Course.
        assertEquals("View Course", courseButton());
    }

    @Test
    public void purchaseGoesPlanUpsellCouponThenOrderAndStaysUnpaid() throws Exception {
        // The course has one pricing plan (id 2, price 800) and one upsell item (id 9,
        // discountPrice 100). The coupon table holds SAVE10 for item 5 of type 1.
        View detail = explore("{\"id\": \"5\", \"courseName\": \"Physics\", \"isPaid\": \"0\", \"price\": \"800\", \"priceKicker\": \"0\","
                        + " \"pricingPlans\": [{\"id\": \"2\", \"title\": \"1 year\", \"price\": \"800\"}],"
                        + " \"upSellModelList\": [{\"id\": \"9\", \"title\": \"Notes\", \"discountPrice\": \"100\"}]}",
                ", \"configuration\": [{\"discount_enabled\": \"1\"}],"
                        + " \"coupons\": [{\"couponCode\": \"SAVE10\", \"item_type\": \"1\", \"item_id\": \"5\", \"couponMessage\": \"10% off\"}]");
        // The configuration's discount flag is copied into preferences asynchronously, so the test
        // waits for it before starting the purchase.
        await(() -> prefs().getBoolean("DISCOUNT_ENABLED", false));

        detail.findViewById(R.id.course_detail_buy).performClick();
        // The plan and upsell dialogs' rows are clicked as whole items, since no child id is
        // given.
        row(inDialog(R.id.pricing_plan_recycler), 0, View.NO_ID).performClick();
        row(inDialog(R.id.up_sell_recycler), 0, View.NO_ID).performClick();
        // The total is the plan price plus the upsell: 800 + 100 = 900.
        assertEquals("Total Price : \u20b9 900", ((TextView) inDialog(R.id.final_price)).getText().toString());
        // Proceed replaces the plan dialog with the payment sheet, which becomes the latest
        // dialog.
        inDialog(R.id.proceed).performClick();

        // The payment sheet (the coupon check shows a wait dialog over it).
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.apply_coupon).performClick();
        ((TextView) sheet.findViewById(R.id.coupon_text)).setText("WRONG");
        // A code with no matching coupon row yields the not-valid message.
        sheet.findViewById(R.id.submit_coupon).performClick();
        await(() -> ((TextView) sheet.findViewById(R.id.coupon_message)).length() > 0);
        assertEquals("This coupon is not valid", ((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString());
        // Apply coupon is tapped again before each code, so the input field is shown each time.
        sheet.findViewById(R.id.apply_coupon).performClick();
        ((TextView) sheet.findViewById(R.id.coupon_text)).setText("SAVE10");
        sheet.findViewById(R.id.submit_coupon).performClick();
        // The success message ends with the coupon's own couponMessage, "10% off".
        await(() -> ((TextView) sheet.findViewById(R.id.coupon_message)).getText().toString().endsWith("10% off"));

        // Tapping the payment option registers the purchase and the order. Since no payment
        // completes, the test ends on the not-completed toast.
        sheet.findViewById(R.id.razorpay_layout).performClick();
        await(() -> "The payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject registered = server.table("purchases").get(0).getAsJsonObject();
        // A transaction id of 0 marks the registered purchase as unpaid, and the chosen plan id 2
        // is kept with it.
        assertEquals("0", registered.get("transactionid").getAsString());
        assertEquals("2", registered.get("pricing_plan_id").getAsString());
        JsonObject order = server.table("orders").get(0).getAsJsonObject();
        assertEquals("SAVE10", order.get("coupon_code").getAsString());
        assertEquals("9", order.get("upsell_items").getAsString());
        // The coupon retry and the payment leave exactly one purchase row.
        assertEquals(1, server.table("purchases").size());
        // No next screen is started when the payment is not completed.
        assertNull(started((Activity) detail.getContext()));
        // Because the only purchase has transaction id 0, the row still offers Buy Course.
        assertEquals("Buy Course", courseButton());
    }

    @Test
    public void productPageTotalsTheChoiceAndBuyOpensItsCheckout() throws Exception {
        // An empty server is enough here, since the product comes in the intent rather than from
        // the server.
        startServer("{}");
        ProductDataItem product = new Gson().fromJson("{\"id\": \"31\", \"title\": \"Book set\", \"sizes\": \"S, M ,L\", \"colors\": \"Red,Blue\","
                + " \"price\": \"250\", \"priceWithoutShipping\": \"200\", \"shippingPrice\": \"50\"}", ProductDataItem.class);
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class).putExtra("data", product));
        Spinner size = store.findViewById(R.id.productSize);
        // The sizes string "S, M ,L" yields the trimmed item "M" at position 1.
        assertEquals("M", size.getAdapter().getItem(1));
        size.setSelection(1);
        ((Spinner) store.findViewById(R.id.productColor)).setSelection(1);
        ((Spinner) store.findViewById(R.id.productQuantity)).setSelection(2);
        // Quantity position 2 gives a total of 750, which is 3 × 250.
        await(() -> ((TextView) store.findViewById(R.id.productTotal)).getText().toString().equals("\u20b9 750"));

        store.findViewById(R.id.buyBtn).performClick();
        await(() -> find(store.getSupportFragmentManager(), ProductCheckoutFragment.class) != null);
        ProductCheckoutFragment checkout = find(store.getSupportFragmentManager(), ProductCheckoutFragment.class);
        // The checkout fragment receives the chosen order and the original product as serializable
        // arguments.
        ProductDataItem order = (ProductDataItem) checkout.requireArguments().getSerializable("order");
        // The order carries status "3" and price "750", the quantity and total from the selection
        // above.
        assertEquals("3", order.getStatus());
        assertEquals("750", order.getPrice());
        assertEquals("M", order.getSizes());
        assertEquals("Blue", order.getColors());
        assertEquals("Book set", ((ProductDataItem) checkout.requireArguments().getSerializable("originalProduct")).getTitle());
    }

    @Test
    public void installmentScreenPaysTheNextInstalmentThroughTheServersOrder() throws Exception {
        // Of the two instalments, 11 is paid and 12 is not, so 12 is the next one due.
        startServer("{\"subscription_courses\": [{\"id\": \"8\", \"courseName\": \"Plan A\", \"examCategory\": \"SSC\", \"isPaid\": \"0\", \"price\": \"999\","
                + " \"showEmiPay\": 1, \"installmentAmount\": \"333\", \"installationModels\": [{\"id\": \"11\", \"isPaid\": \"1\"}, {\"id\": \"12\", \"isPaid\": \"0\"}]}]}");
        MainActivity main = subscriptions();
        row(list(find(main.getSupportFragmentManager(), AllCourseFragment.class)), 0, R.id.course_installment).performClick();
        CourseInstallmentActivity installments = open(CourseInstallmentActivity.class, started(main));
        assertEquals("Plan A", ((TextView) installments.findViewById(R.id.course_title)).getText().toString());
        RecyclerView rows = installments.findViewById(R.id.installment_recycler);
        // The second instalment row, at position 1, reads as due.
        assertEquals("Instalment 2: due", ((TextView) row(rows, 1, View.NO_ID)).getText().toString());

        // Pay creates an order for the next unpaid instalment and then stops on the not-completed
        // payment toast.
        installments.findViewById(R.id.pay).performClick();
        await(() -> "The payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        // The order names instalment 12, the first one with isPaid 0.
        assertEquals("12", server.table("orders").get(0).getAsJsonObject().get("installment_no").getAsString());
        assertEquals(1, server.table("purchases").size());
    }

    /** The app's subscription plans, opened from its menu, once listed. */
    private static MainActivity subscriptions() throws Exception {
        // Unlike the list helper of the same name, this one does not wait for the stored
        // categories before opening the menu.
        MainActivity main = main();
        menu(main, R.id.menu_subscriptions);
        await(() -> find(main.getSupportFragmentManager(), AllCourseFragment.class) != null
                && list(find(main.getSupportFragmentManager(), AllCourseFragment.class)).getAdapter() != null);
        return main;
    }

    @Test
    public void aSubscriptionPlansDetailsShowThatCourseFetchedByIdWithItsBuy() throws Exception {
        // The plan's own price is 99, while the courses table has id 8 at price 800 with a
        // description.
        startServer("{\"subscription_courses\": [{\"id\": \"8\", \"courseName\": \"Plan A\", \"examCategory\": \"SSC\", \"isPaid\": \"0\", \"price\": \"99\"}],"
                + " \"courses\": [{\"id\": \"7\", \"courseName\": \"Other\", \"price\": \"1\"}, {\"id\": \"8\", \"courseName\": \"Plan A\", \"isPaid\": \"0\", \"price\": \"800\", \"courseDescription\": \"All subjects\"}]}");
        MainActivity main = subscriptions();
        row(list(find(main.getSupportFragmentManager(), AllCourseFragment.class)), 0, R.id.view_details).performClick();
        SliderCourseActivity plan = open(SliderCourseActivity.class, started(main));
        await(() -> find(plan.getSupportFragmentManager(), VideoCourseDetailFragment.class) != null);
        View detail = find(plan.getSupportFragmentManager(), VideoCourseDetailFragment.class).requireView();

        // Price 800 and the description show that the details come from the course with id 8, not
        // from the plan's row or from course 7.
        assertEquals("\u20b9800", ((TextView) detail.findViewById(R.id.course_detail_price)).getText().toString());
        assertEquals("All subjects", ((TextView) detail.findViewById(R.id.course_detail_description)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.course_detail_buy).getVisibility());
    }
}
