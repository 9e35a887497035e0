package com.telsavel;

/**
 * Ein Eintrag der Farbauswahl: der angezeigte Farbname und ob er ausgewählt ist.
 */
public class SampleData {

	private String name;
	private boolean selected;

	/**
	 * @param name - der angezeigte Farbname.
	 * @param selected - ob die Farbe ausgewählt ist.
	 */
	public SampleData(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
