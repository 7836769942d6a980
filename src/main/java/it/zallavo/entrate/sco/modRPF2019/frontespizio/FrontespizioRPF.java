/*
 * Builds the frontispiece check for this form as an ordered list of child sections added in the
 * constructor, each tied to its own B fields. The canone box, document retention row, section
 * boxes and bank data are added only outside assistance mode. ScelteRPF is added only when the
 * context is not 1 or the system is not 0. The Rappresentante child receives a residence flag
 * computed from B200 and B182. liquidaComponente itself only writes WEB into B4 in context 1.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.sco.modRPF2020.frontespizio.LiquidazioneVolontaria;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.sco.liquidatori2020.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class FrontespizioRPF extends Frontespizio implements Costanti {

public FrontespizioRPF(Trace d, ContenutoDocumento doc,String quadrodaLiquidare) {
		// The short form uses supplier type 1, a fixed 16-character supplier code and 0 for both
		// submission numbers.
		this(d,doc,quadrodaLiquidare,1, "XXXXXXXXXXXXXXXX", 0,0);
	}
	
	public FrontespizioRPF(Trace d, ContenutoDocumento doc,String quadrodaLiquidare, int tipo_fornitore,
			String cf_fornitore, int prog_invio, int num_invio) {
		super(d, doc, quadrodaLiquidare);
		
		Sezione     sez;

		// These four children exist only when ASSISTENZA is false.
		if (!d.getInf().ASSISTENZA)		{
			sez = new CasellaCanoneRAIRPF(d, doc);
			aggiungi(sez);
			Riga r;
			r = new RigaConservazioneDocumenti(d, doc,"RS",140, "B28",false);
			aggiungi (r);
			sez = new CaselleQuadriCompilati(d, doc,prog_invio,num_invio);
			aggiungi(sez);

			sez = new BanchePoste(d, doc, quadro, tipo_fornitore,"RPF19", "R19_BanchePoste");
			aggiungi(sez);

		}
		sez = new CorrettivaIntegrativa(d,doc,quadro,"B21","B22","B23");          
		aggiungi(sez);

		sez = new AnagraficaPFContribuente(d, doc, quadro,tipo_fornitore, "RPF19_AnagraficaPF");
		aggiungi(sez);

		sez = new AltriDati(  d, doc, quadro,
				"B36","B182");
		aggiungi(sez);

		// The fully qualified name selects the modRPF2020 class, fed with B68, B64, B62, B63 and
		// B182.
		sez = new it.zallavo.entrate.sco.modRPF2020.LiquidazioneVolontaria(  d, doc, quadro,"B68","B64","B62","B63","B182");
		aggiungi(sez);

		sez = new ResidenzaPFContribuente(d, doc, quadro, "RPF19_ResidenzaPFContribuente");
		aggiungi(sez);
		
		sez = new TelefonoFaxEmail(d, doc, quadro, "R19_TelefonoFaxEmail");
		aggiungi(sez);
		
		
		// Residence is allowed for the representative only when B200 is nonzero or B182 equals 11.
		// Otherwise the flag passed to Rappresentante is false.
		boolean residenzaAmmessa=true;
		
		if (!(L( "B200" ) != 0 || L( "B182" ) == 11))
		    	residenzaAmmessa=false;
		    	
		
		sez = new Rappresentante(d, doc, quadro, tipo_fornitore,"R19_Rappresentante",false,residenzaAmmessa);
		aggiungi(sez);

		// With 196 and 181, the procedure fields become B196, B197 and B198, and the tax code
		// field becomes B181.
		sez = new RappresentanteProcedura(d, doc, quadro, 196,181);
		aggiungi(sez);
		
		// ScelteRPF is skipped only when the context is 1 and the system is 0 at the same time.
		if (d.getInf().currentContext != 1 
				||d.getInf().currentSystem != 0		)    
		{
	
			sez = new ScelteRPF(d, doc);
			aggiungi(sez);
		}

		sez = new FirmaDichiarante(d, doc, quadro,"B159");
		aggiungi(sez);

		// The last argument joins 0101 with the reference year from Trace.
		sez = new ImpegnoTrasmettere(d, doc,quadro,"R19_ImpegnoTrasmettere",tipo_fornitore,cf_fornitore, "0101"+d.getInf().getAnnoRiferimento());

		aggiungi(sez);
		sez = new VistoConformita(d, doc, quadro,"B206","B207","B208","B209","B210",tipo_fornitore );
	
		aggiungi(sez);
		
		
		sez = new CertificazioneTributaria(d, doc, quadro,"B211","B212","B213",208,210,tipo_fornitore);
		aggiungi(sez);
	}
	
	/**
	 * Liquidazione componente elaborazione frontespizio in ogni suo aspetto specifico
	 */
	protected  void liquidaComponente(){
		// In context 1 the document is tagged by writing WEB into B4.
		if (d.getInf().currentContext == 1){
			inserisciCampo("B4", "WEB" );
		}
	}
	
	
}
