package org.zenlevik.example;

final class Bindings {

    private Bindings() {
    }

    static void run(Main.Model model, String arg) throws Exception {
    }
}
