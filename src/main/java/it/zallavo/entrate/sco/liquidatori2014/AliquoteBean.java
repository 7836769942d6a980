package it.zallavo.entrate.sco.liquidatori2014;

/**
 * Classe di utilita' per la gestione delle aliquote a livello comunale
 * della addizionale IRPEF tutte le informazioni della riga in cui si trova
 * il rapporto relativo al comune contenute in questo oggetto
 */
public class AliquoteBean {

	public String cod_catastale = "";

	public double saldo_aliquota_unica = 0d;

	public double saldo_aliquota_fascia1 = 0d;

	public double saldo_aliquota_fascia2 = 0d;

	public double saldo_aliquota_fascia3 = 0d;

	public double saldo_aliquota_fascia4 = 0d;

	public double saldo_aliquota_fascia5 = 0d;

	public int saldo_esenzione = 0;

	public int saldo_tipologia = 0;

	public String saldo_casi_particolari = "";

	public double acconto_aliquota_unica = 0d;

	public double acconto_aliquota_fascia1 = 0d;

	public double acconto_aliquota_fascia2 = 0d;

	public double acconto_aliquota_fascia3 = 0d;

	public double acconto_aliquota_fascia4 = 0d;

	public double acconto_aliquota_fascia5 = 0d;

	public int acconto_esenzione = 0;

	public int acconto_tipologia = 0;

	public String acconto_casi_particolari = "";

	// Caricamento e verifica della correttezza di un double
	double impostaCampoBean(String campo) {

		double campo_bean = 0.0d;
		try {
			campo_bean = new Double(campo).doubleValue();
		} catch (Exception e) {
			campo_bean = 0d;
		}
		return campo_bean;

	}

	// Caricamento e verifica della correttezza di un int
	int impostaCampoIntBean(String campo) {

		int campo_bean = 0;
		try {
			campo_bean = new Integer(campo).intValue();
		} catch (Exception e) {
			campo_bean = 0;
		}
		return campo_bean;

	}

	// riceve il codice catastale e i campi della riga relativa al comune
	public AliquoteBean(String codcat, String[] line) {

		// Caso di cod comune non presente nel tracciato
		// Non fissiamo nessun valore
		if (line.length == 1) {
			// valore minimo vuol dire che manca il comune specifico
			saldo_tipologia = -1;
			acconto_tipologia = -1;
		} else {

			cod_catastale = codcat;
			saldo_aliquota_unica = impostaCampoBean(line[0]);
			saldo_aliquota_fascia1 = impostaCampoBean(line[1]);
			saldo_aliquota_fascia2 = impostaCampoBean(line[2]);
			saldo_aliquota_fascia3 = impostaCampoBean(line[3]);
			saldo_aliquota_fascia4 = impostaCampoBean(line[4]);
			saldo_aliquota_fascia5 = impostaCampoBean(line[5]);
			saldo_esenzione = impostaCampoIntBean(line[6]);
			saldo_tipologia = impostaCampoIntBean(line[7]);
			// The casi particolari fields are kept as raw text without parsing.
			saldo_casi_particolari = line[8];
			acconto_aliquota_unica = impostaCampoBean(line[9]);
			acconto_aliquota_fascia1 = impostaCampoBean(line[10]);
			acconto_aliquota_fascia2 = impostaCampoBean(line[11]);
			acconto_aliquota_fascia3 = impostaCampoBean(line[12]);
			acconto_aliquota_fascia4 = impostaCampoBean(line[13]);
			acconto_aliquota_fascia5 = impostaCampoBean(line[14]);
			acconto_esenzione = impostaCampoIntBean(line[15]);
			acconto_tipologia = impostaCampoIntBean(line[16]);
			acconto_casi_particolari = line[17];
		}
	}

}
