/*
 * A worker loop takes items from the head of a shared ListaItem and passes each one, cast to a DOM
 * node, to ConverterThread.processItem; setLista and setConv must be called before start.
 */
package it.zallavo.entrate.sfe.xmlconverter.caller2013;

import org.w3c.dom.Node;

public class ExecutorThread extends Thread {
	
	private it.zallavo.entrate.sco.xmlconverter.caller2013.ListaItem lista = null;
	private ConverterThread conv = null;

	public it.zallavo.entrate.sco.xmlconverter.caller2013.ListaItem getLista() {
		return lista;
	}

	public void setLista(it.zallavo.entrate.sco.xmlconverter.caller2013.ListaItem lista) {
		this.lista = lista;
	}
	


	public ConverterThread getConv() {
		return conv;
	}

	public void setConv(ConverterThread conv) {
		this.conv = conv;
	}

	public void run() {
		
		while (true) {
			Node n = (Node) lista.getInTesta();
			try {
				conv.processItem(n);
				// Once the queue is empty, the thread waits 5 seconds and stops itself if nothing
				// has arrived.
				if (lista.size() == 0){
					this.sleep(5000);
					if (lista.size() == 0){
						System.out.println("STOP");
						this.stop();
					}
				}
			} catch (Exception e) {

			}
		}
	}

}
