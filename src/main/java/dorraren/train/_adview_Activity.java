/*
 * Shows a plain text screen under the custom title bar, filling its single TextView with say.txt
 * as read by the inherited rdFrAst in the inherited ENCODING.
 */
package dorraren.train;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class _adview_Activity extends rwFilesTools_Eng {
 
	TextView txt_ad;

	private String tmpString;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.adview);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
        txt_ad=(TextView)findViewById(R.id.txt_ad);
        
        tmpString=rdFrAst("say.txt",ENCODING);
        txt_ad.setText(tmpString);
    }
}
