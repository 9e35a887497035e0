package com.telsavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Listet alle Einträge aller Tages-Dateien in "Arbeitszeit-Kalkulator" auf, der neueste Tag
 * zuerst. Ein Klick auf einen Eintrag öffnet Bemerkung mit "dd.MM.yyyy Eintrag N" im Extra
 * "datenpaket1".
 */
public class Tage extends Activity {

	private ArrayList<NewsItem> eintraege = new ArrayList<NewsItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tage);

		alle_eintraege_einlesen();

		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(new CustomListAdapter(this, eintraege));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				eintrag_öffnen(eintraege.get(position).getDate());
			}
		});
	}

	/**
	 * Öffnet den Eintrag in Bemerkung und beendet die Liste; Bemerkung startet sie beim
	 * Zurückgehen neu.
	 * @param datum_eintrag - "dd.MM.yyyy Eintrag N".
	 */
	public void eintrag_öffnen(String datum_eintrag) {
		Intent intent = new Intent(this, Bemerkung.class);
		intent.putExtra("datenpaket1", datum_eintrag);
		startActivity(intent);
		finish();
	}

	/**
	 * Liest alle Tages-Dateien (Dateiname dd.MM.yyyy), nach Datum absteigend sortiert, in
	 * eintraege ein.
	 */
	public void alle_eintraege_einlesen() {
		eintraege.clear();

		File ordner = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/");
		File[] files = ordner.listFiles();
		if (files == null) {
			return;
		}

		final SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		format.setLenient(false);

		// Nur Dateien, deren Name ein Datum ist
		ArrayList<File> tages_dateien = new ArrayList<File>();
		for (File inFile : files) {
			if (inFile.isFile() && inFile.getName().matches("\\d{2}\\.\\d{2}\\.\\d{4}")) {
				try {
					format.parse(inFile.getName());
					tages_dateien.add(inFile);
				} catch (ParseException e) {
				}
			}
		}

		// Neuester Tag zuerst
		Collections.sort(tages_dateien, new Comparator<File>() {
			@Override
			public int compare(File datei1, File datei2) {
				try {
					return format.parse(datei2.getName()).compareTo(format.parse(datei1.getName()));
				} catch (ParseException e) {
					return 0;
				}
			}
		});

		for (File datei : tages_dateien) {
			tages_datei_einlesen(datei);
		}
	}

	/**
	 * Liest eine Tages-Datei: Kopfzeile "[Einträge: N]", dann je Eintrag sechs Zeilen (Stunden,
	 * Minuten, Bemerkung, Zeitraum, Kategorie, "[#endof Eintrag]"), am Ende "[#endof File]".
	 */
	public void tages_datei_einlesen(File datei) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(datei));

			// Kopfzeile "[Einträge: N]" überspringen
			String strLine = br.readLine();
			int eintrag = 0;

			while ((strLine = br.readLine()) != null) {
				if (strLine.equals("[#endof File]")) {
					break;
				}

				eintrag = eintrag + 1;

				String stunden = strLine;
				String minuten = br.readLine();
				String bemerkung = br.readLine();
				br.readLine(); // Zeitraum
				String kategorie = br.readLine();
				br.readLine(); // [#endof Eintrag]

				NewsItem item = new NewsItem();
				item.setHeadline(bemerkung);
				item.setReporterName(stunden + " / " + minuten);
				item.setDate(datei.getName() + " Eintrag " + eintrag);
				item.setKategorie(kategorie);
				eintraege.add(item);
			}
			br.close();
		} catch (IOException e) {
		}
	}

	@Override
	public void onBackPressed() {
		// Zurück zum Hauptmenü, das sich beim Öffnen der Liste beendet hat
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}
}
