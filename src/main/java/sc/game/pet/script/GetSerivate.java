package sc.game.pet.script;

import sc.game.pet.AppActivity;
import sc.game.pet.PaymentLib;
import sc.game.pet.PersonalData;
import sc.game.pet.SeiverData;

public class GetSerivate implements Runnable{
	public boolean isRun = false;
	public boolean getpackslist;
	public boolean getpersondata;
	
	public void start() {
		new Thread(this).start();
		// isRun is set after the thread starts, and run() never reads it.
		isRun = true;
	}
	
	public void interrupt() {
		isRun = false;
	}
	
	public void run() {
		try {
			// Polls every 25 ms while the network is up; each pass retries only the fetches that
			// have not yet succeeded, and the center key data is fetched every pass.
			while (AppActivity.instance.isNetworkAvailable(AppActivity.instance)) {
				if(!getpackslist){
					if (SeiverData.getPacksList()) {
						getpackslist = true;
					}
				}
				if(!getpersondata){
					if (PersonalData.getPersonData()) {
						getpersondata = true;
					}
				}
				
				PaymentLib.getCenterKeyData();
				Thread.sleep(25);
			}
			// Reached only once the network drops, then the thread ends.
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
