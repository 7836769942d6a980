package it.zallavo.entrate.sco.calcolo2020;

/**
 * La classe DatiImpostaLorda modella i
 * dati pertinenti al calcolo dell'imposta lorda.
 *
 */
public class DatiImpostaLorda
{
	private int giorni_pensione=0;
	private double pensione=0.;
	private double redditoComplessivo=0.;
	private double totaleTerreni=0.;
	private double deduzioneAbitazione=0.;
	private double totaleFabbricati=0.;
	private double totaleFabbricatiCedolare=0.;
	private double redditoImponibile=0.;
	private double sportiviTitoloImposta_ACE=0.;
	private long decadenzaDetrazioneStartup=0;

/**
 * Costruttore della classe.
 * 
 * @param totaleTerreni : totale terreni
 * @param totaleFabbricati : totale fabbricati
 * @param totaleFabbricatiCedolare : totale fabbricati in Cedolare Secca
 * @param redditoComplessivo : reddito complessivo
 * @param deduzioneAbitazione : deduzione abitazioni
 * @param redditoImponibile : reddito imponibile
 * @param sportiviTitoloImposta_ACE : sportivi / titolo d'imposta / ACE
 * @param pensione : pensione
 * @param giorni_pensione : giorni di pensione
 * @param decadenzaDetrazioneStartup : decadenza detrazione Start Up
 */
public DatiImpostaLorda(double totaleTerreni, double totaleFabbricati, double totaleFabbricatiCedolare, 
		                double redditoComplessivo, double deduzioneAbitazione, double redditoImponibile, 
		                double sportiviTitoloImposta_ACE, double pensione, int giorni_pensione,
                        long decadenzaDetrazioneStartup)
{
	super();

	this.totaleTerreni=totaleTerreni;
	this.totaleFabbricati=totaleFabbricati;
	this.totaleFabbricatiCedolare=totaleFabbricatiCedolare;
	this.redditoComplessivo=redditoComplessivo;
	this.deduzioneAbitazione=deduzioneAbitazione;
	this.redditoImponibile=redditoImponibile;
	this.sportiviTitoloImposta_ACE=sportiviTitoloImposta_ACE;
	this.pensione=pensione;
	this.giorni_pensione=giorni_pensione;
	this.decadenzaDetrazioneStartup=decadenzaDetrazioneStartup;	
}

public DatiImpostaLorda()
{
	this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
}

/**
 * Scopo : calcolo dell'IRPEF lorda in applicazione degli scaglioni 
 * di reddito, secondo le aliquote indicate nella seguente tabella:
 * 
 * Scaglioni di reddito		Aliquote
 * fino a euro 15.000		23%
 * oltre 15.000,00 fino a 28.000,00		27%
 * oltre 28.000,00 fino a 55.000,00		38%
 * oltre 55.000,00 fino a 75.000,00		41%
 * oltre 75.000,00		43%
 * 
 * L'imposta &egrave; calcolata sul reddito imponibile comprensivo di 
 * sportivi / titolo d'imposta / ACE, da cui si detrae l'imposta relativa 
 * a questi ultimi.
 *
 * @return double : l'importo 
 */
public double determinazioneImposta()
{
	double imposta=0.;
	
	/*
	 * Contribuenti con soli redditi di pensione (rapportati ad anno) non superiori 
	 * a € 7.500, oltre ai redditi dei terreni e dell'abitazione principale, 
	 * a condizione che il reddito dei terreni non sia superiore a € 186,00: imposta nulla.
	 */
	
	double pensione_rapportata=0.;
	// The yearly pension is scaled to a full year. Example: 3000 over 146 days gives 3000*365/146
	// = 7500, still exempt. With 0 days it stays 0 and the exemption cannot apply.
	if(giorni_pensione!=0)
		pensione_rapportata=pensione*365/giorni_pensione;
	
	// Exempt only if the total income is exactly land plus main home plus pension, and land income
	// is at most 186.
	if(pensione_rapportata>0 && pensione_rapportata<=7500 && redditoComplessivo==totaleTerreni+deduzioneAbitazione+pensione && totaleTerreni<=186)
       imposta=0;
    else
    {
    	// quando l&rsquo;importo complessivo dei redditi dei terreni e dei fabbricati, 
    	// compreso quello relativo all&rsquo;abitazione principale, &egrave; uguale o 
    	// inferiore a euro 500,00 e proviene esclusivamente da tali fonti, l&rsquo;IRPEF 
    	// da liquidare &egrave; pari a zero
    	if((totaleTerreni + totaleFabbricati + totaleFabbricatiCedolare)<=500 && redditoComplessivo>0 && redditoComplessivo == (totaleTerreni + totaleFabbricati))
    		imposta=0;
        else
        {
        	// Taxing imponibile plus sportivi/ACE together, then removing the tax on sportivi/ACE
        	// alone, puts that share on the lowest brackets. Example: imponibile 20000 and ACE
        	// 5000 give 6150-1150 = 5000.
        	double impostaLorda = liquidaImpostaDaScaglioni(redditoImponibile+
        			sportiviTitoloImposta_ACE);
        	double impostaLordaC3 = liquidaImpostaDaScaglioni(sportiviTitoloImposta_ACE); 
        	imposta=impostaLorda-impostaLordaC3;        
            
        	// Clamped so a larger tax on sportivi/ACE cannot make the result negative.
        	if(imposta<0)
               imposta=0;
        }
    }
	
	// la decadenza della detrazione Start Up va aggiunta 
	// alla risultanza finale del calcolo dell&rsquo;imposta.
	imposta=imposta+decadenzaDetrazioneStartup;

	// Not rounded here. The Start Up forfeiture is added even when one of the exemptions zeroed
	// the tax.
	return imposta;
}

/**
 * Progressive brackets with cumulative bases. For example 6960 = 3450+13000*27% and 17220 =
 * 6960+27000*38%. Each bracket rounds to whole units. A value of 0 or below yields 0 or a rounded
 * negative from the first bracket.
 */
public double liquidaImpostaDaScaglioni(double imponibile){
	double imposta = 0;
    if(imponibile<=15000)
       imposta=Math.round(0.23*imponibile);
    if(imponibile>15000 && imponibile<=28000)
       imposta=Math.round(3450+0.27*(imponibile-15000));
    if(imponibile>28000 && imponibile<=55000)
       imposta=Math.round(6960+0.38*(imponibile-28000));
    if(imponibile>55000 && imponibile<=75000)
       imposta=Math.round(17220+0.41*(imponibile-55000));
    if(imponibile>75000)
       imposta=Math.round(25420+0.43*(imponibile-75000));
    return imposta;
}

/**
 * Alternative bracket table with cumulative bases. For example 7510 = 3450+14000*29% and 8626 =
 * 7510+3600*31%.
 */
public double liquidaImpostaDaScaglioni2004(double imponibile){
	double imposta = 0;
    if(imponibile<=15000)
       imposta=Math.round(0.23*imponibile);
    if(imponibile>15000 && imponibile<=29000)
       imposta=Math.round(3450+0.29*(imponibile-15000));
    if(imponibile>29000 && imponibile<=32600)
       imposta=Math.round(7510+0.31*(imponibile-29000));
    if(imponibile>32600 && imponibile<=70000)
       imposta=Math.round(8626+0.39*(imponibile-32600));
    if(imponibile>70000)
       imposta=Math.round(23212+0.45*(imponibile-70000));
    return imposta;
}

/**
 * Alternative four-bracket table. Its bases are 5980 = 26000*23% and 8455 = 5980+7500*33%.
 */
public double liquidaImpostaDaScaglioni2005_2006(double imponibile){
	double imposta = 0;
    if(imponibile<=26000)
       imposta=Math.round(0.23*imponibile);
    if(imponibile>26000 && imponibile<=33500)
       imposta=Math.round(5980+0.33*(imponibile-26000));
    if(imponibile>33500 && imponibile<=100000)
       imposta=Math.round(8455+0.39*(imponibile-33500));
    if(imponibile>100000)
       imposta=Math.round(34390+0.43*(imponibile-100000));
    return imposta;
}

}
