/*
 * Click listener for a template row that passes the Template it was built with to
 * TemplateAdapter's onTemplateClick callback.
 */
package adapter;

import android.view.View;

import app.icon.model.Template;

public final class TemplateClickListener implements View.OnClickListener {
    public final TemplateAdapter owner;
    public final Template template;

    @Override
    public final void onClick(View it) {
        this.owner.onTemplateClick.invoke(this.template);
    }

    public TemplateClickListener(TemplateAdapter owner, Template template) {
        this.owner = owner;
        this.template = template;
    }

}
