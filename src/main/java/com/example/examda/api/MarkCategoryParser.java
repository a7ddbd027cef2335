/*
 * Rebuilds the locally stored class marks from a category reply and keeps the current mark
 * consistent with it. Each entry of list.cateList becomes a GetMarks; of its children, the one
 * matching defautAppId becomes current and the rest go into the marks database, which is cleared
 * first. If the current mark's classId is then absent from AppManager's stored marks, the first
 * stored mark becomes current and a MarkSyncThread sends it through setDefaultTag. The raw reply
 * is returned on every path.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.db.MarksDatabaseHelper;
import com.example.examda.entitys.GetMarks;
import com.example.examda.manager.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MarkCategoryParser implements ResponseParser {
    final QuestionBankApi api;
    private final Context context;

    MarkCategoryParser(QuestionBankApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject response) {
        List<GetMarks> marks = new ArrayList<GetMarks>();
        JSONObject list = response.optJSONObject("list");
        JSONArray categories = list.optJSONArray("cateList");
        // With no categories the database is left untouched and the reply is returned unchanged.
        if (categories == null || categories.length() <= 0) {
            return response;
        }
        // Clearing before the loop means the database ends up holding only the children from this
        // reply.
        MarksDatabaseHelper.getInstance(context).clearMarks();
        for (int i = 0; i < categories.length(); i++) {
            GetMarks mark = GetMarks.getExamMarks(context, (JSONObject) categories.opt(i));
            marks.add(mark);
            for (GetMarks child : mark.getChildList()) {
                // The child whose classId equals defautAppId becomes the current mark and is not
                // inserted into the database.
                if (list.optString("defautAppId").equals(child.getClassId())) {
                    AppManager.getInstance().setCurrentMarks(context, child);
                } else {
                    MarksDatabaseHelper.getInstance(context).insertMarks(child);
                }
            }
        }
        List<GetMarks> currentMarks = AppManager.getInstance().loadClassMarks(context);
        boolean containsCurrent = false;
        // Every stored mark is compared against the current one; the loop does not stop at the
        // first match.
        for (int i = 0; i < currentMarks.size(); i++) {
            if (AppManager.getInstance().getCurrentMarks(context).getClassId().equals(currentMarks.get(i).getClassId())) {
                containsCurrent = true;
            }
        }
        // The current class is no longer listed: switch to the first stored one
        if (!containsCurrent && currentMarks.size() > 0) {
            // The thread is started before the local switch and sends the first stored mark's
            // classId off the calling thread; the next line does not wait for it.
            new MarkSyncThread(this, context, currentMarks).start();
            AppManager.getInstance().setCurrentMarks(context, currentMarks.get(0));
        }
        return response;
    }
}
