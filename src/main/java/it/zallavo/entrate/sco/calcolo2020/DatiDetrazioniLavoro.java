package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * La classe DatiDetrazioniLavoro modella i
 * dati pertinenti alle detrazioni lavoro e pensione.
 *
 */
public class DatiDetrazioniLavoro
{	/* definizioni per riferimento a dati documento */
    /**
     * Source of the day counts read in the two per-day methods; it must not be null when those
     * methods are called.
     */
    protected ContenutoDocumento documento;
    
	int anno_riferimento;
	double redditoDiRiferimento;
	String quadroC;
	private int riga_giorni;
	String data_nascita;
	long sommaRedditi;
	long perdite;
	boolean detrazione_altri_redditi;
	boolean detrazione_assegni_coniuge;
	long importoAbbattimentoLavDipIndeter;
	long importoAbbattimentoLavDipDeter;
	long importoAbbattimentoPensione;
	long importoAbbattimentoPensioneOrfani;
	/**
	 * Suffix appended to every document key built here, after quadro, row and column.
	 */
	String mod1="00000001";

/**
 * Costruttore della classe.
 * 
 * @param _documento : ContenutoDocumento
 * @param _anno_riferimento : anno di riferimento dei dati
 * @param _redditoDiRiferimento : reddito per il calcolo delle detrazioni
 * @param _quadroC : tipologia an..3
 * @param riga_giorni : riga dei giorni
 * @param _data_nascita : data formato ccaammgg
 * @param _sommaRedditi : somma delle sezioni del quadro
 * @param _perdite : perdite
 * @param _detrazione_altri_redditi : true se ci sono altri redditi
 * @param _detrazione_assegni_coniuge : true se ci sono assegni coniuge
 * @param importoAbbattimentoLavDipIndeter : abbattimento lav dip indeter
 * @param importoAbbattimentoLavDipDeter : abbattimento lav dip deter
 * @param importoAbbattimentoPensione : abbattimento pensione
 * @param importoAbbattimentoPensioneOrfani : abbattimento pensione orfani
 */
public DatiDetrazioniLavoro(ContenutoDocumento _documento, 
                            int _anno_riferimento, long _redditoDiRiferimento,
							String _quadroC, int riga_giorni, 
							String _data_nascita, long _sommaRedditi, long _perdite, 
							boolean _detrazione_altri_redditi, boolean _detrazione_assegni_coniuge,
							long importoAbbattimentoLavDipIndeter,
							long importoAbbattimentoLavDipDeter,
							long importoAbbattimentoPensione, long importoAbbattimentoPensioneOrfani)
{
	super();
	
	this.documento=_documento;
	
	this.anno_riferimento=_anno_riferimento;
	this.redditoDiRiferimento=_redditoDiRiferimento;
	this.quadroC=_quadroC;
	this.riga_giorni=riga_giorni;
	this.data_nascita=_data_nascita;
	this.sommaRedditi=_sommaRedditi;
	this.perdite=_perdite;
	this.detrazione_altri_redditi=_detrazione_altri_redditi;
	this.detrazione_assegni_coniuge=_detrazione_assegni_coniuge;
	this.importoAbbattimentoLavDipIndeter=importoAbbattimentoLavDipIndeter;
	this.importoAbbattimentoLavDipDeter=importoAbbattimentoLavDipDeter;
	this.importoAbbattimentoPensione=importoAbbattimentoPensione;
	this.importoAbbattimentoPensioneOrfani=importoAbbattimentoPensioneOrfani;
}

/**
 * Same as the constructor below, with perdite fixed to 0.
 */
public DatiDetrazioniLavoro(ContenutoDocumento doc2007, 
                            long redditoDiRiferimento,
							String quadroC, int riga_giorni, 
							long sommaRedditi, 
							long importoAbbattimentoLavDipIndeter,
							long importoAbbattimentoLavDipDeter,
							long importoAbbattimentoPensione, long importoAbbattimentoPensioneOrfani)
{
	this(doc2007, redditoDiRiferimento, quadroC, riga_giorni, 
		 sommaRedditi, 0, 
		 importoAbbattimentoLavDipIndeter, importoAbbattimentoLavDipDeter, 
		 importoAbbattimentoPensione, importoAbbattimentoPensioneOrfani);
}

/**
 * Leaves anno_riferimento at 0, data_nascita empty and both flags false, so objects built here
 * always return 0 from calcolaDetrazioneAltriRedditi and calcolaDetrazioneAssegniConiuge.
 */
public DatiDetrazioniLavoro(ContenutoDocumento doc2007, 
                            long redditoDiRiferimento,
							String quadroC, int riga_giorni, 
							long sommaRedditi, long perdite,
							long importoAbbattimentoLavDipIndeter,
							long importoAbbattimentoLavDipDeter,
							long importoAbbattimentoPensione, long importoAbbattimentoPensioneOrfani)
{
	this(doc2007, 0, redditoDiRiferimento, quadroC, riga_giorni, 
		 "", sommaRedditi, perdite, 
		 false, false, 
		 importoAbbattimentoLavDipIndeter, importoAbbattimentoLavDipDeter, 
		 importoAbbattimentoPensione, importoAbbattimentoPensioneOrfani);
}


/**
 * Scopo : calcolo delle detrazioni per altri redditi
 *
 * @return long : l'importo 
 */
public long calcolaDetrazioneAltriRedditi()
{
	// Returns 0 when the flag is off, whatever the income.
	if(!detrazione_altri_redditi) return 0;
	
	double quoziente = 0.;
	long detrazione = 0;
	
	// Full amount up to 4800, linear decrease to 0 at 55000, and 0 above that.
	if(redditoDiRiferimento<=4800)
		detrazione = 1104;
	else if (redditoDiRiferimento<=55000)
	{
		// The quotient is truncated, not rounded, to 4 decimals before use. Example at 30000:
		// 25000/50200 = 0.498007 becomes 0.4980, and 1104*0.4980 = 549.79 rounds to 550.
		quoziente=(55000-redditoDiRiferimento)/50200.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		detrazione = Math.round(1104*quoziente);
	}
	
	return detrazione;
}

/**
 * Scopo : calcolo delle detrazioni per assegni coniuge
 *
 * @return long : l'importo 
 */
public long calcolaDetrazioneAssegniConiuge()
{
	if(!detrazione_assegni_coniuge) return 0;
	
	long detrazione = 0;
	double quoziente = 0.;
	
	// Three bands: 1880 up to 8000, 1297 to 1880 between 8000 and 15000, 0 to 1297 up to 55000,
	// and 0 above. Example at 12000: 3000/7000 truncated to 0.4285 gives 1297+249.82, which rounds
	// to 1547.
	if(redditoDiRiferimento <= 8000)
		detrazione = 1880;
	else if (redditoDiRiferimento <= 15000)
	{
		quoziente=(15000-redditoDiRiferimento)/7000.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		detrazione = Math.round(1297+583*quoziente);
	}
	else if (redditoDiRiferimento <= 55000)
	{
		quoziente=(55000-redditoDiRiferimento)/40000.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		detrazione = Math.round(1297*quoziente);
	}
	
	return detrazione;
}

/**
 * Scopo : calcolo delle detrazioni per lavoro dipendente
 *
 * @return long[] : gli importi 
 */
public long[] calcolaDetrazioneLavoroDipendente()
{
    // Days of dependent work, read from column 001 of the row riga_giorni in quadro quadroC.
    double giorni = documento.I(quadroC+Util.formNum(3,riga_giorni)+"001"+mod1);
  
	DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(documento);
	
	long redditiDetrazioneLavoroDipendente = datiLavoro.calcTotaleRedditiDetrazioniLavoro(quadroC,sommaRedditi,perdite);
	// si sottraggono gli abbattimenti dei redditi di lavoro dipendente
	redditiDetrazioneLavoroDipendente = redditiDetrazioneLavoroDipendente - importoAbbattimentoLavDipIndeter;
	// Both reductions are subtracted before the clamp, so their sum can push the income below
	// zero. That result is then treated as 0.
	redditiDetrazioneLavoroDipendente = redditiDetrazioneLavoroDipendente - importoAbbattimentoLavDipDeter;
	
	if(redditiDetrazioneLavoroDipendente < 0)
       redditiDetrazioneLavoroDipendente = 0;
	
	// Without income or without days, both amounts are 0 and the bands are not evaluated.
	if(redditiDetrazioneLavoroDipendente==0 || giorni==0)
		return new long[]{0,0};
	
	double quoziente = 0.;
	long[] detrazione = {0,0};
	
	// The band is chosen on redditoDiRiferimento, not on the reduced income above. That reduced
	// income only decides whether anything is granted.
	if(redditoDiRiferimento<=8000)
	{
		// The yearly amount is prorated by days over 365. The second element is set only in this
		// band: 1380 with fixed-term work, otherwise 690. It stays 0 in the higher bands.
		detrazione[0] = Math.round(1880 * (giorni/365.));
		if(datiLavoro.presenzaTempoDeterminato(quadroC))
			detrazione[1]=1380;
		else
			detrazione[1]=690;
	}
	else if(redditoDiRiferimento<=28000)
	{
		// Example at 20000 with 182 days: the quotient is 0.4, 978+360.8 = 1338.8, and
		// 1338.8*182/365 = 667.6, which rounds to 668.
		quoziente=(28000-redditoDiRiferimento)/20000.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		detrazione[0] = Math.round((978+902*quoziente) * (giorni/365.));	
	}
	else if (redditoDiRiferimento<=55000)
	{
		quoziente=(55000-redditoDiRiferimento)/27000.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		// Above 55000 no branch runs, so both elements remain 0.
		detrazione[0] = Math.round(978*quoziente * (giorni/365.));
	}
	
	return detrazione;
}

/**
 * Scopo : calcolo delle detrazioni per pensione
 *
 * @return long[] : gli importi 
 */
public long[] calcolaDetrazionePensione()
{
	// Days of pension, read from column 002 of the same row.
	double giorni = documento.I(quadroC+Util.formNum(3,riga_giorni)+"002"+mod1);
	
	int eta = 0;
	// The year of birth is taken from the last four characters of the ccaammgg date. Any other
	// length leaves the age at 0, which is always the case with the shorter constructors.
	if(data_nascita.length()==8)
		eta=anno_riferimento-Util.valoreInt(data_nascita.substring(4,8));
	
	if(eta>150)
      eta=0;
	
    DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(documento);
    
	long redditiDetrazionePensione = datiLavoro.calcTotaleRedditiDetrazioniPensione(quadroC);
	// si sottraggono gli abbattimenti dei redditi di pensione
	redditiDetrazionePensione = redditiDetrazionePensione - importoAbbattimentoPensione;
	redditiDetrazionePensione = redditiDetrazionePensione - importoAbbattimentoPensioneOrfani;
	
	if(redditiDetrazionePensione < 0)
       redditiDetrazionePensione = 0;
	
	// As for dependent work, no income or no days gives {0,0}.
	if(redditiDetrazionePensione==0 || giorni==0)
		return new long[]{0,0};
	
	double quoziente = 0.;
	long[] detrazione = {0,0};
	
	if(redditoDiRiferimento <= 8000)
	{
		detrazione[0]=Math.round(1880*(giorni/365.));
		// The second element is set only up to 8000, as a fixed 713 that is not prorated.
		detrazione[1]=713;
	}
	else if (redditoDiRiferimento <= 15000)
	{
		// Example at 12000 with 365 days: 0.4285 gives 1546.8, which rounds to 1547.
		quoziente=(15000-redditoDiRiferimento)/7000.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		detrazione[0]=Math.round((1297+583*quoziente) * (giorni/365.));
	}
	else if (redditoDiRiferimento <= 55000)
	{
		quoziente=(55000-redditoDiRiferimento)/40000.;
        quoziente = Math.floor(quoziente*10000.)/10000.;
		detrazione[0]=Math.round(1297*quoziente * (giorni/365.));
	}
	
	return detrazione;
}

}
