/*
 * Starts a launch for a registered key. It looks up the request code stored under the key in the
 * registry's requestCodes map, adds the key to the registry's launchedKeys list and asks the
 * registry to dispatch the contract with the caller's input under that code. The registry, key and
 * contract are fixed at construction.
 */
package app.activity2;

import contracts.ResultContract;
import results.AdNetworkChecker;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LaunchAction extends camera.HttpMethods {

    public final int kind;
    public final AdNetworkChecker registry;
    public final String key;
    public final ResultContract contract;

    public LaunchAction(AdNetworkChecker registry, String key, ResultContract contract, int kind) {
     super();
     this.kind = kind;
        this.registry = registry;
         this.key = key;
        this.contract = contract;
     }

    public final void launch(Object input) {
        // Kind 0 and every other kind run identical steps, so kind does not change what launch()
        // does.
        switch (kind) {
            case 0:
                 final AdNetworkChecker adNetworkChecker3 = this.registry;
                 final LinkedHashMap requestCode3 = adNetworkChecker3.requestCodes;

                 final Object obj3 = requestCode3.get(key);

                 final ResultContract activityResultContract3 = this.contract;
                 // A null lookup means the key has no code yet. The message names the contract and
                 // input, and nothing has been added to launchedKeys at this point.
                 if (obj3 == null){
                   String str3 = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
                   throw new IllegalStateException(str3.toString());
                 }

                // The stored value must be a Number. Any other type fails here with a
                // ClassCastException, still before launchedKeys is touched.
                final int intValue3 = ((Number) obj3).intValue();
               final ArrayList launchedKey3 = adNetworkChecker3.launchedKeys;
                // The key is recorded before dispatch runs, so it is already in launchedKeys
                // during dispatch.
                launchedKey3.add(key);
                try {
                     adNetworkChecker3.dispatch(intValue3,activityResultContract3,input);
                   return;

                } catch (Exception e) {
                   // If dispatch throws, one entry for the key is removed again, so a failed
                   // launch leaves no entry of its own, and the same exception reaches the caller.
                   launchedKey3.remove(key);
                   throw e;
               }

        default:
        final AdNetworkChecker adNetworkChecker2 = this.registry;
        final LinkedHashMap requestCode2 = adNetworkChecker2.requestCodes;

        final Object obj2 = requestCode2.get(key);

        final ResultContract activityResultContract2 = this.contract;
        if (obj2 == null){
          String str2 = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().";
          throw new IllegalStateException(str2.toString());
        }

          final int intValue2 = ((Number) obj2).intValue();
          final ArrayList launchedKey2 = adNetworkChecker2.launchedKeys;
          launchedKey2.add(key);
        try {
         adNetworkChecker2.dispatch(intValue2,activityResultContract2,input);
          return;

        } catch (Exception e) {
          launchedKey2.remove(key);
          throw e;
        }
    }
  }
}
