/*
 * Connects the course screen to the shared video player. It reads the current address and its play
 * info from the activity, and writes back the chosen address, quality and lesson id. isSourceReady
 * walks the activity's two-level lesson tree and stores the next address in currentUrl, which
 * playNext then plays, so it must run first for playNext to have a target. Playback times go to
 * the activity's current lesson record or are uploaded on a background thread. Seek and panel
 * state come from entries of getPlayInfo for the current address.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.example.examda.module.newVideo.player.VideoController;
import com.example.examda.module.review.entitys.CourseDetail;
import com.example.examda.module.review.entitys.GetBzList;

import java.util.Iterator;

/**
 * 课程播放器控制器
 * 负责查找播放地址、切换清晰度和上报播放进度
 */
class CoursePlayerController extends VideoController {
    /**
     * Holds the next address found by isSourceReady. It is empty until a following lesson is
     * found, and it is reset to empty at the start of each search that passes the address check.
     */
    private String currentUrl = "";
    /**
     * StudyTimeUploadRunnable reads the lesson id and host activity through this field.
     */
    final NR10_CourseDetailsActivity activity;

    CoursePlayerController(NR10_CourseDetailsActivity activity, Activity playerActivity, FrameLayout frameLayout) {
        // Both base-class arguments are null. The activity is stored before attach, so any
        // overridden method called during attach already sees it.
        super(null, null);
        this.activity = activity;
        attach(playerActivity, frameLayout);
    }

    @Override
    public String getVideoPath() {
        return activity.url;
    }

    @Override
    public void applyPlayResult(Object resultValue, int actionType) {
        // Action type 1 carries a new quality as an Integer, and the address is then replaced by
        // entry 3 of the current address's play info. Any other type carries the new address
        // itself as a String.
        if (actionType == 1) {
            activity.playType = (Integer) resultValue;
            activity.url = activity.getPlayInfo(activity.url)[3];
        } else {
            activity.url = (String) resultValue;
        }
        // For free courses, both local activities kept under these keys are destroyed each time
        // the address changes.
        if (activity.free == 1) {
            activity.getLocalActivityManager().destroyActivity("2131429317", true);
            activity.getLocalActivityManager().destroyActivity("2131429318",
                    true);
        }
        // The lesson id is read only after url has been updated, so it comes from the new
        // address's play info. Both lists are then refreshed if they exist.
        activity.dCourseId = activity.getPlayInfo(activity.url)[10];
        if (activity.catalogAdapter != null) {
            activity.catalogAdapter.notifyDataSetChanged();
        }
        if (activity.expandableAdapter != null) {
            activity.expandableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void playNext() {
        // Plays whatever isSourceReady last stored. If no following lesson was found, currentUrl
        // is the empty string.
        playUrl(currentUrl);
    }

    @Override
    public boolean canShowPanel() {
        return true;
    }

    /**
     * 查找当前播放地址之后的下一个可播放地址，找到时存入 currentUrl
     */
    @Override
    public boolean isSourceReady() {
        // A null or empty current address cannot match any lesson, so the search stops before
        // currentUrl is cleared and the earlier value remains.
        if (activity.url == null || activity.url.equals("")) {
            return false;
        }
        currentUrl = "";
        // GetBzList data has two levels: each child groups lessons in its own children. These are
        // scanned in order across groups, so the next lesson can lie in the following group.
        if (activity.data instanceof GetBzList) {
            Iterator<GetBzList> it = ((GetBzList) activity.data).getChildren().iterator();
            // found turns true at the lesson whose address matches, and the first later lesson
            // with any non-empty address is chosen. Example: lessons A (current), B (all three
            // addresses empty) and C (only Liuchang set) skip B and take C's Liuchang address.
            boolean found = false;
            while (it.hasNext()) {
                for (GetBzList child : it.next().getChildren()) {
                    if (found) {
                        if (child.getLiuchangUrl().equals("") && child.getFreelistenUrl().equals("") && child.getChaoqingUrl().equals("")) {
                            continue;
                        }
                        // playType 0, 1 and 2 pick the Liuchang, Freelisten and Chaoqing address.
                        // Any other value leaves currentUrl empty and falls through to the
                        // fallback below.
                        switch (activity.playType) {
                            case 0:
                                currentUrl = child.getLiuchangUrl();
                                break;
                            case 1:
                                currentUrl = child.getFreelistenUrl();
                                break;
                            case 2:
                                currentUrl = child.getChaoqingUrl();
                                break;
                        }
                        // 所选清晰度没有地址时改用第一个可用地址
                        if (currentUrl.equals("")) {
                            // The fallback tries Liuchang, then Freelisten, then Chaoqing. The
                            // skip of all-empty lessons above ensures one of them is set.
                            if (!child.getLiuchangUrl().equals("")) {
                                currentUrl = child.getLiuchangUrl();
                                activity.playType = 0;
                            } else if (!child.getFreelistenUrl().equals("")) {
                                activity.playType = 0;
                                currentUrl = child.getFreelistenUrl();
                            } else if (!child.getChaoqingUrl().equals("")) {
                                activity.playType = 0;
                                currentUrl = child.getChaoqingUrl();
                            }
                        }
                        // Returns as soon as the next lesson is chosen, so later lessons are never
                        // examined.
                        return true;
                    }
                    boolean matched;
                    if (activity.url.equals("")) {
                        switch (activity.playType) {
                            case 0:
                                matched = !child.getLiuchangUrl().equals("");
                                break;
                            case 1:
                                matched = !child.getFreelistenUrl().equals("");
                                break;
                            case 2:
                                matched = !child.getChaoqingUrl().equals("");
                                break;
                            default:
                                matched = false;
                                break;
                        }
                    } else {
                        // A lesson matches when any of its three addresses equals the current one,
                        // whichever quality is playing.
                        matched = child.getLiuchangUrl().equals(activity.url) || child.getFreelistenUrl().equals(activity.url) || child.getChaoqingUrl().equals(activity.url);
                    }
                    if (matched) {
                        found = true;
                    }
                }
            }
        } else {
            // Any data that is not GetBzList is treated as CourseDetail, with the same two-level
            // layout reached through getData.
            CourseDetail courseDetail = (CourseDetail) activity.data;
            Iterator<CourseDetail> it3 = courseDetail.getData().iterator();
            boolean found = false;
            while (it3.hasNext()) {
                for (CourseDetail courseDetail2 : it3.next().getData()) {
                    if (found) {
                        if (courseDetail2.getLiuchangUrl().equals("") && courseDetail2.getFreelistenUrl().equals("") && courseDetail2.getChaoqingUrl().equals("")) {
                            continue;
                        }
                        switch (activity.playType) {
                            case 0:
                                currentUrl = courseDetail2.getLiuchangUrl();
                                break;
                            case 1:
                                currentUrl = courseDetail2.getFreelistenUrl();
                                break;
                            case 2:
                                currentUrl = courseDetail2.getChaoqingUrl();
                                break;
                        }
                        if (currentUrl.equals("")) {
                            if (!courseDetail2.getLiuchangUrl().equals("")) {
                                currentUrl = courseDetail2.getLiuchangUrl();
                                activity.playType = 0;
                            } else if (!courseDetail2.getFreelistenUrl().equals("")) {
                                activity.playType = 0;
                                currentUrl = courseDetail2.getFreelistenUrl();
                            } else if (!courseDetail2.getChaoqingUrl().equals("")) {
                                activity.playType = 0;
                                currentUrl = courseDetail2.getChaoqingUrl();
                            }
                        }
                        return true;
                    }
                    boolean matched;
                    if (activity.url.equals("")) {
                        switch (activity.playType) {
                            case 0:
                                matched = !courseDetail2.getLiuchangUrl().equals("");
                                break;
                            case 1:
                                matched = !courseDetail2.getFreelistenUrl().equals("");
                                break;
                            case 2:
                                matched = !courseDetail2.getChaoqingUrl().equals("");
                                break;
                            default:
                                matched = false;
                                break;
                        }
                    } else {
                        matched = courseDetail2.getLiuchangUrl().equals(activity.url) || courseDetail2.getFreelistenUrl().equals(activity.url) || courseDetail2.getChaoqingUrl().equals(activity.url);
                    }
                    if (matched) {
                        found = true;
                    }
                }
            }
            // This point is reached when the address matched no lesson, or the matched lesson had
            // no playable successor. The search is then repeated by lesson id, and without an id
            // there is nothing to match.
            if (activity.dCourseId == null || activity.dCourseId.equals("")) {
                return false;
            }
            // 按当前课时 ID 再查找一次
            it3 = courseDetail.getData().iterator();
            found = false;
            while (it3.hasNext()) {
                for (CourseDetail courseDetail3 : it3.next().getData()) {
                    if (found) {
                        if (courseDetail3.getLiuchangUrl().equals("") && courseDetail3.getFreelistenUrl().equals("") && courseDetail3.getChaoqingUrl().equals("")) {
                            continue;
                        }
                        switch (activity.playType) {
                            case 0:
                                currentUrl = courseDetail3.getLiuchangUrl();
                                break;
                            case 1:
                                currentUrl = courseDetail3.getFreelistenUrl();
                                break;
                            case 2:
                                currentUrl = courseDetail3.getChaoqingUrl();
                                break;
                        }
                        if (currentUrl.equals("")) {
                            if (!courseDetail3.getLiuchangUrl().equals("")) {
                                currentUrl = courseDetail3.getLiuchangUrl();
                                activity.playType = 0;
                            } else if (!courseDetail3.getFreelistenUrl().equals("")) {
                                activity.playType = 0;
                                currentUrl = courseDetail3.getFreelistenUrl();
                            } else if (!courseDetail3.getChaoqingUrl().equals("")) {
                                activity.playType = 0;
                                currentUrl = courseDetail3.getChaoqingUrl();
                            }
                        }
                        return true;
                    }
                    // This pass matches lessons by dCourseId rather than by address.
                    if (courseDetail3.getdCourseId().equals(String.valueOf(activity.dCourseId))) {
                        found = true;
                    }
                }
            }
        }
        // Reached when GetBzList data has no next playable lesson, or when both CourseDetail
        // passes fail.
        return false;
    }

    @Override
    public void seekTo(long millis) {
        // Uploads millis as study time for the current lesson on a new thread. This happens only
        // for a positive time and a non-empty lesson id.
        if (millis > 0 && !activity.dCourseId.equals("")) {
            new Thread(new StudyTimeUploadRunnable(this, millis)).start();
        }
    }

    @Override
    public void setDisplayTime(long currentTime) {
        // The time is stored only when the activity's current lesson record owns the playing
        // address, so progress from another lesson is never written to it. Negative times are
        // ignored.
        if (currentTime > -1 && activity.currentDetail != null && (activity.currentDetail.getLiuchangUrl().equals(activity.url) || activity.currentDetail.getFreelistenUrl().equals(activity.url) || activity.currentDetail.getChaoqingUrl().equals(activity.url))) {
            activity.currentDetail.setPlayTime(currentTime);
        }
    }

    @Override
    public long getResumePosition() {
        try {
            // Resume offsets apply only to CourseDetail data. Entry 14 of the play info holds
            // seconds, so "90" gives 90000 ms. A zero, negative or unparsable value gives -1.
            if (activity.data instanceof CourseDetail) {
                long resumeSeconds = Long.valueOf(activity.getPlayInfo(activity.url)[14]);
                if (resumeSeconds > 0) {
                    return 1000 * resumeSeconds;
                }
            }
        } catch (NumberFormatException e) {
        }
        return -1L;
    }

    @Override
    public boolean isSeekEnabled() {
        // Seeking is allowed only when at least two of entries 11 to 13 are non-empty. For
        // example, "", "a", "b" counts 2 and returns true, while one or none returns false.
        int seekable = 1;
        String[] urls = activity.getPlayInfo(activity.url);
        int urlCount = 0;
        if (!urls[11].equals("")) {
            urlCount = 1;
        }
        if (!urls[12].equals("")) {
            urlCount++;
        }
        if (!urls[13].equals("")) {
            urlCount++;
        }
        if (urlCount <= 1) {
            seekable = 0;
        }
        return seekable != 0;
    }

    @Override
    public int[] getTouchPosition() {
        String[] urls = activity.getPlayInfo(activity.url);
        int hasUrl11 = 0;
        int urlCount = 0;
        int hasUrl12 = 0;
        int hasUrl13 = 0;
        if (!urls[11].equals("")) {
            hasUrl11 = 1;
            urlCount = 1;
        }
        if (!urls[12].equals("")) {
            urlCount++;
            hasUrl12 = 1;
        }
        if (!urls[13].equals("")) {
            urlCount++;
            hasUrl13 = 1;
        }
        // Returns the current playType, or -1 when entries 11 to 13 are all empty, followed by a
        // 0/1 flag for each of those entries.
        return new int[]{urlCount == 0 ? -1 : activity.playType, hasUrl11, hasUrl12, hasUrl13};
    }

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public boolean isNetworkConnected() {
        return true;
    }

    @Override
    public void showEpisodeList(ExpandableListView episodeListView) {
        // Only stores the player's list view on the activity; nothing is filled in here.
        activity.expandableList = episodeListView;
    }

    @Override
    public boolean isLocalSource() {
        return false;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void setSubtitlePath(String subtitlePath) {
    }

    @Override
    public String getVideoTitle() {
        // The title is entry 9 of the current address's play info.
        return activity.getPlayInfo(activity.url)[9];
    }
}
