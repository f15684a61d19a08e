package com.cynemex.yypassenger.common;

import com.cynemex.yypassenger.module.exchange.ExchangeActivity;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.module.launch.LaunchActivity;
import com.cynemex.yypassenger.module.launch.LaunchAdActivity;

public interface AppComponent {
    void inject(ExchangeActivity activity);

    void inject(MainActivity activity);

    void inject(LaunchActivity activity);

    void inject(LaunchAdActivity activity);
}
