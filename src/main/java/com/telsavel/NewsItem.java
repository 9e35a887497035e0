package com.telsavel;

/**
 * Ein Eintrag der Tages-Liste: Bemerkung (headline), Stunden und Minuten (reporterName),
 * "dd.MM.yyyy Eintrag N" (date) und Kategorie.
 */
public class NewsItem {

	private String headline;
	private String reporterName;
	private String date;
	private String kategorie;

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getReporterName() {
		return reporterName;
	}

	public void setReporterName(String reporterName) {
		this.reporterName = reporterName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getKategorie() {
		return kategorie;
	}

	public void setKategorie(String kategorie) {
		this.kategorie = kategorie;
	}
}
