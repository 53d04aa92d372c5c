/*
 * A saved product record: id, numeric type, date, title, a list of url strings and a list of Mark
 * objects. toJson and fromJson convert it to and from a JSON object under ProductKeys names. The
 * date is stored as epoch milliseconds and each mark through Mark's own JSON form. A JSONException
 * in toJson, or any exception in fromJson, yields null.
 */
package zaldario.com.product;

import zaldario.com.util.ProductKeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Product {

    private static String BASE_PATH = "/zaldario/";

    public String id;

    public int type;

    public Date date;

    public String title;

    public ArrayList urls;

    public ArrayList marks;

    public Boolean favorite = false;


    /**
     * Returns null if any required key is missing; date is read as milliseconds, matching toJson,
     * despite the variable name. A mark that fails to parse is left out.
     */
    public static Product fromJson(JSONObject object) {
        Product p = null;

        try {
            p = new Product();
            p.id = object.getString(ProductKeys.ID);
            p.type = object.getInt(ProductKeys.TYPE);
            p.title = object.getString(ProductKeys.TITLE);
            long seconds = object.getLong(ProductKeys.DATE);

            p.date = new Date(seconds);
            p.urls = new ArrayList();
            JSONArray urlsArray = object.getJSONArray(ProductKeys.URLS);
            int urlLength = urlsArray.length();
            for (int i = 0; i < urlLength; i++) {
                String url = urlsArray.getString(i);
                p.urls.add(url);
            }

            p.marks = new ArrayList();
            JSONArray marksArray = object.getJSONArray(ProductKeys.MARKS);
            int marksLength = marksArray.length();
            for (int i = 0; i < marksLength; i++) {
                JSONObject markObj = marksArray.getJSONObject(i);

                Mark m = Mark.fromJson(markObj);
                if (m != null) {
                    p.marks.add(m);
                }

            }


        } catch (Exception ex) {
            ex.printStackTrace();
            p = null;
        }
        return p;
    }



    /**
     * Requires date, urls and marks to be non-null; those lines would throw NullPointerException,
     * which this catch does not handle.
     */
    public JSONObject toJson() {
        JSONObject momObject = null;
        try {

            momObject = new JSONObject();
            momObject.put(ProductKeys.ID, id);
            momObject.put(ProductKeys.TYPE, type);
            momObject.put(ProductKeys.TITLE, title);
            momObject.put(ProductKeys.DATE, date.getTime());

            JSONArray urlArray = new JSONArray();
            // Each url element is cast to String, so a non-string entry throws ClassCastException.
            Iterator urlIter = urls.iterator();
            while (urlIter.hasNext()) {
                String url = (String) urlIter.next();
                urlArray.put(url);
            }
            momObject.put(ProductKeys.URLS, urlArray);

            JSONArray marksArray = new JSONArray();
            Iterator markIter = marks.iterator();
            // Marks and urls keep list order, so fromJson rebuilds them in the same sequence.
            while (markIter.hasNext()) {
                Mark m = (Mark) markIter.next();
                JSONObject markObj = m.toJson();
                marksArray.put(markObj);


            }
            momObject.put(ProductKeys.MARKS, marksArray);

        } catch (JSONException ex) {
            ex.printStackTrace();
            momObject = null;
        }
        return momObject;
    }


    /**
     * The index must be in range of marks, otherwise ArrayList throws IndexOutOfBoundsException;
     * later marks shift down by one.
     */
    public final void removeMark(int index) {
        marks.remove(index);
    }

    public final void addMark(Mark mark) {
        marks.add(mark);
    }

    public final void setId(String id) {
        this.id = id;
    }
}
