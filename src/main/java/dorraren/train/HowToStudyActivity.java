/*
 * Displays the text that the inherited rdFrAst returns for "howtostudy.txt" with "unicode" in the
 * method layout's TextView, and echoes that text to standard output.
 */
package dorraren.train;

import android.os.Bundle;
import android.widget.TextView;

public class HowToStudyActivity extends rwFilesTools_Eng {
	private TextView txt_method;
	private String tmpString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.method);
		txt_method = (TextView) findViewById(R.id.txt_method);		
		tmpString = rdFrAst("howtostudy.txt","unicode"); 
		txt_method.setText(tmpString);
		System.out.println("-----"+tmpString);
		
	}
}
