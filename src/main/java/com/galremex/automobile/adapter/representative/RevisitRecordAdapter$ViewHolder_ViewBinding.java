/*
 * Connects a RevisitRecordAdapter row holder to its inflated row. The constructor looks up the
 * visit time, project, user, note and comment TextViews by resource id, and fails if any one is
 * absent or of another type. unbind clears all five fields.
 */
package com.galremex.automobile.adapter.representative;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galremex.automobile.R;

public class RevisitRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RevisitRecordAdapter.ViewHolder target;

  public RevisitRecordAdapter$ViewHolder_ViewBinding(RevisitRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_visitTime, "field 'tvVisitTime'", TextView.class);
    target.tvVisitProject = Utils.findRequiredViewAsType(source, R.id.tv_visitProject, "field 'tvVisitProject'", TextView.class);
    target.tvVisitUser = Utils.findRequiredViewAsType(source, R.id.tv_visitUser, "field 'tvVisitUser'", TextView.class);
    target.tvVisitNote = Utils.findRequiredViewAsType(source, R.id.tv_visitNote, "field 'tvVisitNote'", TextView.class);
    target.tvVisitComment = Utils.findRequiredViewAsType(source, R.id.tv_visitComment, "field 'tvVisitComment'", TextView.class);
  }

  @Override
  public void unbind() {
    RevisitRecordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call sets this.target to null on the line
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVisitTime = null;
    target.tvVisitProject = null;
    target.tvVisitUser = null;
    target.tvVisitNote = null;
    target.tvVisitComment = null;
  }
}
