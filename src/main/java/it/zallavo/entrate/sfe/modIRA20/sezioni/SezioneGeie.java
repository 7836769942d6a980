/*
 * Adds up the column 002 quotas of every module's rows from primaRiga up to ultimaRiga and writes
 * the sum into ultimaRiga column 002. It reports 1016 for missing fields along the way. It reports
 * 1018 if the stored total differs from the computed one.
 */
package it.zallavo.entrate.sfe.modIRA20.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneGeie extends Sezione{
	
	public SezioneGeie(Trace d,ContenutoDocumento doc,String quadro,int primaRiga,int ultimaRiga)    {
		super(d,doc, quadro,primaRiga,ultimaRiga);
	}
	
	protected void liquidaComponente()   {

		super.liquidaComponente();
		long totaleGeie = getTotaleGeie();
		String codiceCampoTotaleGeie = getCampoTotaleGeie();
		this.inserisciCampo(codiceCampoTotaleGeie, totaleGeie);
		// 1018
		if(totaleGeie!=this.L(codiceCampoTotaleGeie)){
			this.DIA(this.d.getInf().CONFERMA,"1018",codiceCampoTotaleGeie,this.S(codiceCampoTotaleGeie),
							 totaleGeie);
		}
		
		String codiceCampoUlterioriDeduzioni=getCampoUlterioreDeduzione();
		
		// If the total field is missing but ultimaRiga column 003 is present, the result is 1016,
		// always reported on IS04000200000001.
		if(!this.doc.dich.esisteCampo(codiceCampoTotaleGeie) && this.doc.dich.esisteCampo(codiceCampoUlterioriDeduzioni))
		{
			this.DIA(this.d.getInf().CONFERMA,"1016","IS04000200000001","");
		}
	}
	
	private String getCampoTotaleGeie() {
		return this.quadro+Util.formNum(3, this.ultimaRiga)+"002"+"00000001";
	}
	private String getCampoUlterioreDeduzione() {
		return this.quadro+Util.formNum(3, this.ultimaRiga)+"003"+"00000001";
	}
	public long getTotaleGeie(){
		long totalGeie=0;
		int maxModuli=this.doc.dich.maxModuliDaQuadro(this.quadro);
		for(int j=1;j<maxModuli+1;j++)
		{
			String modulo=Util.formNum(8, j);
			// ultimaRiga is excluded because it holds the total and further-deduction fields:
			// primaRiga 37 and ultimaRiga 40 sum rows 37 to 39.
			for(int k=this.primaRiga; k<this.ultimaRiga; k++)  {
				String codiceFiscale= this.quadro+Util.formNum(3,k)+Util.formNum(3,1)+modulo;
				String quotaGeie= this.quadro+Util.formNum(3,k)+Util.formNum(3,2)+modulo;
				//1016
				if (this.doc.dich.esisteQuadroRigaModello(this.quadro+Util.formNum(3,k)+modulo)) {
					if(!this.doc.dich.esisteCampo(codiceFiscale))
						this.DIA(this.d.getInf().CONFERMA,"1016",codiceFiscale,"");
					if(!this.doc.dich.esisteCampo(quotaGeie))
						this.DIA(this.d.getInf().CONFERMA,"1016",quotaGeie,"");
					totalGeie+=this.L(quotaGeie);
				}
			}
		}
		return totalGeie;
	}
	public long getTotaleGeieNetto(){
		// Recomputes the total, so each call repeats the 1016 row diagnostics.
		return getTotaleGeie()-this.L(this.getCampoUlterioreDeduzione());
	}
}
